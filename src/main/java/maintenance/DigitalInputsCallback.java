/*
 * Acts as two observers of the digital inputs screen, chosen by action. Action 0 takes a Boolean
 * that shows or hides the empty-list text, and any other value takes the list of inputs and puts
 * it into the recycler view. Both branches read the activity's binding at call time and throw
 * UninitializedPropertyAccessException if it has not been set. Each call returns Unit to fit the
 * Kotlin one-argument function type.
 */
package maintenance;

import adapters.DeviceListAdapter;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.RelativeHeaderBinding;

import com.honeywell.easyset.dashboard.maintenance.ui.DigitalInputsActivity;
import com.honeywell.easyset.ui.textview.ExtraBoldTextview;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DigitalInputsCallback implements Function1 {
    // Selects which observer this instance runs.
    public final int action;
    public final DigitalInputsActivity activity;

    public DigitalInputsCallback(DigitalInputsActivity digitalInputsActivity, int i) {
        this.action = i;
        this.activity = digitalInputsActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        DigitalInputsActivity digitalInputsActivity = this.activity;
        switch (this.action) {
            case 0:
                Boolean bool = (Boolean) obj;
                int i = DigitalInputsActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(digitalInputsActivity, "this$0");
                // True makes emptyText VISIBLE (0) and false makes it GONE (8), so the hidden
                // message takes no layout space.
                if (bool.booleanValue()) {
                    RelativeHeaderBinding relativeHeaderBinding = digitalInputsActivity.binding;
                    if (relativeHeaderBinding != null) {
                        ((ExtraBoldTextview) relativeHeaderBinding.emptyText).setVisibility(0);
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    RelativeHeaderBinding relativeHeaderBinding2 = digitalInputsActivity.binding;
                    if (relativeHeaderBinding2 != null) {
                        ((ExtraBoldTextview) relativeHeaderBinding2.emptyText).setVisibility(8);
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            // A new DeviceListAdapter is built on every update instead of refreshing an existing
            // one, so the recycler view's adapter is replaced each time a list arrives.
            default:
                ArrayList arrayList = (ArrayList) obj;
                int i2 = DigitalInputsActivity.INITIAL_VALUE;
                RelativeHeaderBinding relativeHeaderBinding3 = digitalInputsActivity.binding;
                if (relativeHeaderBinding3 != null) {
                    // A null list fails here with a NullPointerException from the Kotlin
                    // intrinsic, before any adapter is made.
                    Intrinsics.checkNotNull(arrayList);
                    DeviceListAdapter deviceListAdapter = new DeviceListAdapter(1);
                    deviceListAdapter.items = arrayList;
                    ((RecyclerView) relativeHeaderBinding3.recyclerView).setAdapter(deviceListAdapter);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
        return unit;
    }
}
