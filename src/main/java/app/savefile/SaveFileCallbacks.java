package app.savefile;

import app.dialog.AlertDialogBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.util.BinaryUtils;


import app.ui.binding.SaveFileDialogBinding;

import androidx.fragment.app.FragmentActivity;

import launcher.actions.DeferredAction;

import devicemessage.ChoiceItem;

/**
 * Dispatches on kind: 0 handles a pick from the file-name list, 1 receives the fileLoadResult
 * value, and any other value receives cvtSaved. Every branch that completes returns
 * Unit.INSTANCE.
 */
public final class SaveFileCallbacks implements Function1 {
    public final int kind;
    public final SaveFileDialogFragment owner;

    public SaveFileCallbacks(SaveFileDialogFragment fragment, int i) {
        this.kind = i;
        this.owner = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                ChoiceItem choiceItem = (ChoiceItem) obj;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(choiceItem, "it");
                SaveFileDialogBinding saveFileDialogBinding = owner.binding;
                if (saveFileDialogBinding != null) {
                    // Picking a listed file copies its exact name into the input, so the next Save
                    // click matches that existing entry.
                    saveFileDialogBinding.fileNameInput.setText(choiceItem.name);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 1:
                String str = (String) obj;
                SaveFileDialogFragment basePairingFragment = owner;
                Intrinsics.checkNotNullParameter(basePairingFragment, "this$0");
                Intrinsics.checkNotNullParameter(str, "fileName");
                // OK runs DeferredAction with the same file name. Cancel is given no action and
                // only closes the alert.
                AlertDialogBuilder.show(new AlertDialogBuilder(10, false), basePairingFragment.requireContext(), basePairingFragment.getString(com.honeywell.easyset.R.string.lbl_save_file), basePairingFragment.getString(com.honeywell.easyset.R.string.msg_file_already_exists), basePairingFragment.getString(com.honeywell.easyset.R.string.lbl_ok), new DeferredAction(basePairingFragment, str, 5), basePairingFragment.getString(com.honeywell.easyset.R.string.lbl_cancel), 64);
                FragmentActivity activity = basePairingFragment.getActivity();
                if (activity != null) {
                    // The keyboard is hidden only while the fragment is still attached to an
                    // activity.
                    BinaryUtils.hideKeyboard(activity);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            default:
                // The cast and unboxing mean a null value throws NullPointerException instead of
                // counting as false.
                boolean booleanValue = (Boolean) obj;
                SaveFileDialogFragment bleDialogFragment = owner;
                Intrinsics.checkNotNullParameter(bleDialogFragment, "this$0");
                if (booleanValue) {
                    bleDialogFragment.dismiss();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
        }
    }
}
