/*
 * Item-click handlers for option popups. Two kinds serve PenAlignmentFragment's pen and
 * alignment-type lists, and a third serves LoopActivity's item list. In the fragment kinds, each
 * click dismisses the popup and calls refreshConnectionState(); on false a dialog is shown.
 * Otherwise the position is stored on the fragment, and a real choice shows a loading dialog and
 * passes a numeric code derived from the position to a coroutine object handed to t_2.j. Position
 * 0, the "Select" placeholder, only resets the label. The LoopActivity kind records the selection,
 * sets visibility by whether the item's value is empty, wires the header action icon and passes
 * the value to LoopViewModel.select.
 */
package bralevo;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import app.alarms.LoopViewModel;
import app.ble2.BleViewModel;
import app.ble2.BluetoothFragment;
import app.bluetooth.BleConnection;
import app.calibration.UnitResult;
import com.honeywell.easyset.dashboard.maintenance.ui.LoopActivity;
import app.config.ActionClickListener;
import app.ui.binding.ProfileBinding;
import app.ui.binding.ScreenBinding;
import h3.t_2;
import java.util.HashMap;
import app.io.files.Logger2;
import kotlin.jvm.internal.Ref;

public final class BraleVoItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    /**
     * Holds a PenAlignmentFragment for kinds 0 and 1 or a LoopActivity for kind 2. Each branch
     * casts it back, so the constructor used has to match the kind.
     */
    public final Object owner;
    public final ListPopupWindow popup;

    public BraleVoItemClickListener(ListPopupWindow listPopupWindow, PenAlignmentFragment penAlignmentFragment, int i) {
        this.kind = i;
        this.popup = listPopupWindow;
        this.owner = penAlignmentFragment;
    }

    /**
     * This constructor fixes kind at 2. The default branch casts owner to LoopActivity, so the
     * fragment constructor must be given 0 or 1.
     */
    public BraleVoItemClickListener(LoopActivity loopActivity, ListPopupWindow listPopupWindow) {
        this.kind = 2;
        this.owner = loopActivity;
        this.popup = listPopupWindow;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        // i2 starts as 4, View.INVISIBLE. Only the LoopActivity branch changes it, setting 0,
        // View.VISIBLE, when the item's value is non-empty.
        int i2 = 4;
        ListPopupWindow listPopupWindow = this.popup;
        switch (this.kind) {
            case 0:
                PenAlignmentFragment penAlignmentFragment = (PenAlignmentFragment) this.owner;
                Z2.h.e(penAlignmentFragment, "this$0");
                listPopupWindow.dismiss();
                BleViewModel bleViewModel = penAlignmentFragment.viewModel;
                if (bleViewModel == null) {
                    Z2.h.h("viewModel");
                    throw null;
                }
                // On false, the position is not stored and a dialog is shown instead; the popup
                // has already been dismissed either way.
                if (bleViewModel.refreshConnectionState()) {
                    // This is stored before the i > 0 test, so picking "Select" also sets
                    // penSelection to 0, and the label below reads row 0.
                    penAlignmentFragment.penSelection = i;
                    if (i > 0) {
                        Context contextV = penAlignmentFragment.V();
                        penAlignmentFragment.loadingDialog.show(contextV, "Setting Pen");
                        Logger2.log("PenAlignment", "Pen alignment pen " + i + " is selected");
                        PenAlignmentViewModel penAlignmentViewModel = penAlignmentFragment.viewModel;
                        if (penAlignmentViewModel == null) {
                            Z2.h.h("viewModel");
                            throw null;
                        }
                        // Second refreshConnectionState() call, this time on the alignment view
                        // model. If it returns false, the loading dialog just shown stays up.
                        if (penAlignmentViewModel.refreshConnectionState()) {
                            // Code mapping: position 1 gives 2, position 2 gives 3, and any higher
                            // position leaves the IntRef at its default 0. The code reaches
                            // ApplyFlagsTrueCoroutine together with the view model.
                            Ref.IntRef selectedCode = new Ref.IntRef();
                            if (i != 1) {
                                if (i == 2) {
                                    selectedCode.element = 3;
                                }
                            } else {
                                selectedCode.element = 2;
                            }
                            t_2.j(penAlignmentViewModel.scope, null, new ApplyFlagsTrueCoroutine(selectedCode, penAlignmentViewModel, null), 3);
                            return;
                        }
                        return;
                    }
                    ProfileBinding profileBinding = (ProfileBinding) penAlignmentFragment.binding;
                    profileBinding.getClass();
                    TextView textView = profileBinding.penTypeText;
                    // With i == 0 this reads penOptions[0], the "Select" row, so the label goes
                    // back to the placeholder.
                    CharSequence charSequence = (CharSequence) ((HashMap) penAlignmentFragment.penOptions.get(penAlignmentFragment.penSelection)).get("penType");
                    textView.setText(charSequence);
                    return;
                }
                String strS = penAlignmentFragment.s(2131820885);
                Z2.h.d(strS, "getString(...)");
                String strS2 = penAlignmentFragment.s(2131820778);
                Z2.h.d(strS2, "getString(...)");
                BluetoothFragment.showDialog$default(penAlignmentFragment, strS, strS2, false, new UnitResult(0), null, null, 112);
                return;
            case 1:
                PenAlignmentFragment penAlignmentFragment2 = (PenAlignmentFragment) this.owner;
                Z2.h.e(penAlignmentFragment2, "this$0");
                listPopupWindow.dismiss();
                BleViewModel bleViewModel2 = penAlignmentFragment2.viewModel;
                if (bleViewModel2 == null) {
                    Z2.h.h("viewModel");
                    throw null;
                }
                if (bleViewModel2.refreshConnectionState()) {
                    // Unlike the pen branch, a non-positive position is handled first: it only
                    // resets the label from alignmentOptions[0].
                    penAlignmentFragment2.alignmentType = i;
                    if (i <= 0) {
                        ProfileBinding profileBinding2 = (ProfileBinding) penAlignmentFragment2.binding;
                        profileBinding2.getClass();
                        TextView textView2 = profileBinding2.alignTypeText;
                        CharSequence charSequence2 = (CharSequence) ((HashMap) penAlignmentFragment2.alignmentOptions.get(penAlignmentFragment2.alignmentType)).get("alignType");
                        textView2.setText(charSequence2);
                        return;
                    }
                    Logger2.log("PenAlignment", "Pen alignment type " + i + " is selected");
                    Context contextV2 = penAlignmentFragment2.V();
                    penAlignmentFragment2.loadingDialog.show(contextV2, "Setting alignment");
                    PenAlignmentViewModel penAlignmentViewModel2 = penAlignmentFragment2.viewModel;
                    if (penAlignmentViewModel2 == null) {
                        Z2.h.h("viewModel");
                        throw null;
                    }
                    // This branch is gated on BleConnection.isConfigured() rather than a second
                    // refreshConnectionState(). The codes are 4 for position 1, 5 for position 2
                    // and 0 otherwise, sent through ApplyFlagsFalseCoroutine.
                    BleConnection.INSTANCE.getClass();
                    if (BleConnection.isConfigured()) {
                        Ref.IntRef selectedCode2 = new Ref.IntRef();
                        if (i != 1) {
                            if (i == 2) {
                                selectedCode2.element = 5;
                            }
                        } else {
                            selectedCode2.element = 4;
                        }
                        t_2.j(penAlignmentViewModel2.scope, null, new ApplyFlagsFalseCoroutine(selectedCode2, penAlignmentViewModel2, null), 3);
                        return;
                    }
                    return;
                }
                String strS3 = penAlignmentFragment2.s(2131820885);
                Z2.h.d(strS3, "getString(...)");
                String strS4 = penAlignmentFragment2.s(2131820778);
                Z2.h.d(strS4, "getString(...)");
                BluetoothFragment.showDialog$default(penAlignmentFragment2, strS3, strS4, false, new UnitResult(0), null, null, 112);
                return;
            default:
                LoopActivity loopActivity = (LoopActivity) this.owner;
                // Each items row is a map keyed by loopTag. A missing key gives null, which skips
                // the visibility update below but not the later steps.
                loopActivity.selectedPosition = i;
                String str = (String) ((HashMap) loopActivity.items.get(i)).get(loopActivity.loopTag);
                if (str != null) {
                    // Example: an empty value makes labelView and detailView both INVISIBLE (4); a
                    // non-empty value makes both VISIBLE (0).
                    boolean z = str.length() == 0;
                    ScreenBinding screenBinding = loopActivity.binding;
                    if (screenBinding == null) {
                        Z2.h.h("binding");
                        throw null;
                    }
                    screenBinding.labelView.setVisibility(z ? 4 : 0);
                    ScreenBinding screenBinding2 = loopActivity.binding;
                    if (screenBinding2 == null) {
                        Z2.h.h("binding");
                        throw null;
                    }
                    if (!z) {
                        i2 = 0;
                    }
                    screenBinding2.detailView.setVisibility(i2);
                }
                // Every selection shows the action icon and gives it a new ActionClickListener for
                // the current value, replacing the previous listener.
                ScreenBinding screenBinding3 = loopActivity.binding;
                if (screenBinding3 == null) {
                    Z2.h.h("binding");
                    throw null;
                }
                ((ImageView) screenBinding3.header.actionIcon).setVisibility(0);
                ScreenBinding screenBinding4 = loopActivity.binding;
                if (screenBinding4 == null) {
                    Z2.h.h("binding");
                    throw null;
                }
                ((ImageView) screenBinding4.header.actionIcon).setOnClickListener(new ActionClickListener(loopActivity, 3, str));
                LoopViewModel loopViewModel = loopActivity.viewModel;
                if (loopViewModel == null) {
                    Z2.h.h("viewModel");
                    throw null;
                }
                // A null value also reaches this point, because only the visibility update was
                // skipped, and it meets Z2.h.b before select() is called.
                Z2.h.b(str);
                loopViewModel.select(str);
                ScreenBinding screenBinding5 = loopActivity.binding;
                if (screenBinding5 == null) {
                    Z2.h.h("binding");
                    throw null;
                }
                screenBinding5.selectedText.setText(str);
                // Here the popup is dismissed last, after the views update; the fragment branches
                // dismiss it first.
                listPopupWindow.dismiss();
                return;
        }
    }
}
