package app.config.sync;

import app.device.model.AnalogSlots;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Callback that stores its argument on viewModel. Target 0 stores an ArrayList as downloadItems; any
 * other target stores an AnalogSlots as cvtInfo.
 */
public final class OwnerFieldSetter implements Function1 {
    public final int target;
    public final DownloadConfigViewModel viewModel;

    public OwnerFieldSetter(DownloadConfigViewModel obj, int target) {
        this.target = target;
        this.viewModel = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // target selects which view-model field receives the callback value
        switch (this.target) {
            case 0:
                ArrayList it = (ArrayList) obj;
                DownloadConfigViewModel this$0 = this.viewModel;
                // Both checks throw before the assignment, so a null never overwrites downloadItems.
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                this$0.setDownloadItems(it);
                return Unit.INSTANCE;
            default:
                AnalogSlots it2 = (AnalogSlots) obj;
                DownloadConfigViewModel this$02 = this.viewModel;
                // As in case 0, a null argument throws and leaves cvtInfo unchanged.
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter(it2, "it");
                this$02.setCvtInfo(it2);
                return Unit.INSTANCE;
        }
    }
}
