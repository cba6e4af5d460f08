/*
 * Handles the dialog's two button clicks: kind 0 is Save and any other kind is Cancel. Save trims
 * the typed file name and compares it with the name of every ChoiceItem in the list held by the
 * view model's uploadState. The comparison is case-sensitive, and the loop does not stop at the
 * first match. A name found in the list goes only to saveListener. A new name, or a missing list,
 * goes straight to fileSaver together with the trimmed note and false. Cancel runs the optional
 * cancelListener and then dismisses the dialog, while Save never dismisses it here.
 */
package app.savefile;

import app.io.files.Logger2;

import kotlin.jvm.functions.Function1;

import checks.NullChecks;

import android.view.View;

import extensions.StringHelpers;

import java.util.ArrayList;

import app.ble2.ActionResult;

import app.config.listeners.ConfigListFinishAction;

import app.ui.binding.SaveFileDialogBinding;

import devicemessage.ChoiceItem;

public final class SaveFileClickListener implements View.OnClickListener {
    public final int kind;
    public final SaveFileDialogFragment owner;

    public SaveFileClickListener(SaveFileDialogFragment saveFileDialogFragment, int i) {
        this.kind = i;
        owner = saveFileDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        // Set to 1 when any listed name equals the input, and left at 0 when uploadState holds no
        // result, a null list or an empty list.
        int i2 = 0;
        switch (kind) {
            case 0:
                NullChecks.checkParameter(owner, "this$0");
                Logger2.log("SaveFileDialogFragment", "on Save clicked");
                ActionResult actionResult = (ActionResult) owner.getViewModel().uploadState.getValue();
                if (actionResult != null) {
                    // The list is whatever uploadState last held, normally the saved files that
                    // onCreateDialog scanned for this device.
                    Iterable items = (ArrayList) actionResult.data;
                    if (items != null) {
                        for (ChoiceItem choiceItem : (Iterable<ChoiceItem>) items) {
                            String str = choiceItem.name;
                            SaveFileDialogBinding saveFileDialogBinding = owner.binding;
                            if (saveFileDialogBinding == null) {
                                NullChecks.throwUninitialized("binding");
                                throw null;
                            }
                            // For example, the input " cfg1 " trims to "cfg1", which matches an
                            // item named "cfg1" but not one named "CFG1".
                            if (str.equals(StringHelpers.trim(String.valueOf(saveFileDialogBinding.fileNameInput.getText())).toString())) {
                                i2 = 1;
                            }
                        }
                    }
                }
                // A name that is already listed goes to saveListener; otherwise the file is saved directly.
                if (i2 != 0) {
                    Function1 callback = owner.saveListener;
                    // With no saveListener, a name that is already listed is ignored and nothing
                    // is saved or dismissed.
                    if (callback != null) {
                        SaveFileDialogBinding saveFileDialogBinding2 = owner.binding;
                        if (saveFileDialogBinding2 != null) {
                            callback.invoke(StringHelpers.trim(String.valueOf(saveFileDialogBinding2.fileNameInput.getText())).toString());
                            return;
                        } else {
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                    }
                    return;
                }
                SaveFileDialogBinding saveFileDialogBinding3 = owner.binding;
                if (saveFileDialogBinding3 == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                // The name is trimmed the same way as in the duplicate check, so the saved name is
                // exactly the one that was compared.
                String obj = StringHelpers.trim(String.valueOf(saveFileDialogBinding3.fileNameInput.getText())).toString();
                SaveFileDialogBinding saveFileDialogBinding4 = owner.binding;
                if (saveFileDialogBinding4 != null) {
                    // The third argument is false on this path, and the note is trimmed before it
                    // is passed.
                    owner.fileSaver.invoke(obj, StringHelpers.trim(saveFileDialogBinding4.note.getText().toString()).toString(), Boolean.FALSE);
                    return;
                } else {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
            default:
                NullChecks.checkParameter(owner, "this$0");
                Logger2.log("SaveFileDialogFragment", "on cancel clicked");
                ConfigListFinishAction configListFinishAction = owner.cancelListener;
                // The listener is optional, and dismiss runs whether or not it exists.
                if (configListFinishAction != null) {
                    configListFinishAction.invoke();
                }
                owner.dismiss();
                return;
        }
    }
}
