/*
 * Stores the save-file dialog's views, rooted in a MaterialCardView that getRoot returns. The file
 * name input is reachable as both fileNameInput and inputField, which are the same object, so the
 * constructor takes six views for seven fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import v0.a_2;

import com.google.android.material.card.MaterialCardView;
import com.honeywell.easyset.ui.button.PrimaryButton;
import com.honeywell.easyset.ui.edittext.BoldEditText;
import com.honeywell.easyset.ui.textview.BoldTextview;

/** Views of the save-file dialog (layout dialog_save_file), built by SaveFileDialogFragment. */
public final class SaveFileDialogBinding implements a_2 {
    public final MaterialCardView root;
    public final PrimaryButton cancelButton;
    public final BoldEditText fileNameInput;
    public final BoldEditText inputField;
    public final RecyclerView fileNameList;
    public final BoldTextview note;
    public final PrimaryButton saveButton;

    public SaveFileDialogBinding(MaterialCardView root, PrimaryButton cancelButton, BoldEditText fileNameInput, RecyclerView fileNameList, BoldTextview note, PrimaryButton saveButton) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.fileNameInput = fileNameInput;
        // Set from the fileNameInput argument, so reading either field gives the same text.
        this.inputField = fileNameInput;
        this.fileNameList = fileNameList;
        this.note = note;
        this.saveButton = saveButton;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
