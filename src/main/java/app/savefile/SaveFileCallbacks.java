/*
 * Holds the three callbacks that the save-file dialog registers with its list adapter and its
 * view-model observers, and kind picks which body runs on each handle call. Kind 0 takes a tapped
 * ChoiceItem and copies its name into the file name field. Kind 1 takes a file name, shows an
 * already-exists alert whose OK button runs a DeferredAction built for that name, and then hides
 * the keyboard. Any other kind takes a Boolean and dismisses the dialog when it is true. Every
 * branch that returns gives UnitResult.INSTANCE.
 */
package app.savefile;

import app.dialog.AlertDialogBuilder;

import runtime.UnitResult;

import functions.Callback;

import checks.NullChecks;

import app.util.BinaryUtils;

import androidx.fragment.app.FragmentActivity;

import app.ui.binding.SaveFileDialogBinding;


import launcher.actions.DeferredAction;

import devicemessage.ChoiceItem;

public final class SaveFileCallbacks implements Callback {
    /**
     * Picks the branch in handle: the fragment passes 0 for list taps, 1 for fileLoadResult and 2
     * for cvtSaved.
     */
    public final int kind;
    public final SaveFileDialogFragment owner;

    public SaveFileCallbacks(SaveFileDialogFragment fragment, int i) {
        this.kind = i;
        this.owner = fragment;
    }

    @Override
    public final Object handle(Object obj) {
        switch (kind) {
            case 0:
                ChoiceItem choiceItem = (ChoiceItem) obj;
                NullChecks.checkParameter(owner, "this$0");
                NullChecks.checkParameter(choiceItem, "it");
                SaveFileDialogBinding saveFileDialogBinding = owner.binding;
                if (saveFileDialogBinding != null) {
                    saveFileDialogBinding.fileNameInput.setText(choiceItem.name);
                    return UnitResult.INSTANCE;
                }
                // binding is only assigned in onCreateDialog, so a tap that arrives while it is
                // still null fails here and the name is not copied.
                NullChecks.throwUninitialized("binding");
                throw null;
            case 1:
                String str = (String) obj;
                SaveFileDialogFragment basePairingFragment = owner;
                NullChecks.checkParameter(basePairingFragment, "this$0");
                NullChecks.checkParameter(str, "fileName");
                // The OK action is built from the fragment and this file name, and the cancel
                // label is given no action.
                AlertDialogBuilder.show(new AlertDialogBuilder(10, false), basePairingFragment.requireContext(), basePairingFragment.getString(com.honeywell.easyset.ui.R.string.lbl_save_file), basePairingFragment.getString(com.honeywell.easyset.ui.R.string.msg_file_already_exists), basePairingFragment.getString(com.honeywell.easyset.ui.R.string.lbl_ok), new DeferredAction(basePairingFragment, str, 5), basePairingFragment.getString(com.honeywell.easyset.ui.R.string.lbl_cancel), 64);
                // The activity can be null once the fragment is detached, and in that case the
                // keyboard is left as it is.
                FragmentActivity activity = basePairingFragment.getActivity();
                if (activity != null) {
                    BinaryUtils.hideKeyboard(activity);
                    return UnitResult.INSTANCE;
                }
                return UnitResult.INSTANCE;
            default:
                // Unboxing throws if the observed value is null, so the observer must deliver a
                // real Boolean.
                boolean booleanValue = (Boolean) obj;
                SaveFileDialogFragment bleDialogFragment = owner;
                NullChecks.checkParameter(bleDialogFragment, "this$0");
                if (booleanValue) {
                    bleDialogFragment.dismiss();
                    return UnitResult.INSTANCE;
                }
                return UnitResult.INSTANCE;
        }
    }
}
