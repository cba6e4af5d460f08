/*
 * Applies a row tap from one of the fragment's popups to a three-level selection cascade held in
 * fragment fields. selectedIndex indexes the type rows (selectedFiles), lastPosition the model
 * rows (devices) and lastIndex the file rows (fileList), with -1 meaning nothing chosen. Choosing
 * a type clears model and file. Choosing a model clears file. Choosing a file only enables the
 * open and export buttons. A tap on the row that is already selected changes nothing, but the
 * popup is still dismissed. The binding is read several times per tap and must be non-null.
 */
package app.evdevel;

import evdevel.EvdeVelFragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;

import androidx.viewbinding.ViewBinding;

import app.ui.binding.FragmentEvdeVelBinding;
import config.ConfigViewModel;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles a row tap in one of the three popups. Kind 0 is the model list, 1 is the file list, and
 * anything else is the device type list. These match the kinds that EvdeVelClickListener
 * passes.
 */
public final class DropdownItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final EvdeVelFragment fragment;
    /**
     * Popup that delivered the tap, dismissed at the end of every branch.
     */
    public final ListPopupWindow popup;

    public DropdownItemClickListener(EvdeVelFragment fragment, ListPopupWindow popup, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.popup = popup;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        switch (kind) {
            case 0:
                {
                    // Model picked: reset the file selection and load files for the model
                    EvdeVelFragment fragment = this.fragment;
                    ListPopupWindow popup = this.popup;
                    // Comparing against lastPosition makes a repeat tap on the current model a
                    // no-op, so the file list is not reset needlessly.
                    if (fragment.lastPosition != position) {
                        fragment.lastPosition = position;
                        // The old list is emptied before a new one replaces it. Anything still
                        // holding the old object sees it empty, while later file rows go into the
                        // new list.
                        ArrayList oldFiles = fragment.fileList;
                        oldFiles.clear();
                        ArrayList newFiles = new ArrayList();
                        fragment.fileList = newFiles;
                        // -1 means no file is chosen, so any next file tap counts as a change.
                        fragment.lastIndex = -1;
                        ViewBinding fileBinding = fragment.binding;
                        Intrinsics.checkNotNull(fileBinding);
                        ((FragmentEvdeVelBinding) fileBinding).fileDropdown.setText("");
                        ViewBinding openBinding = fragment.binding;
                        Intrinsics.checkNotNull(openBinding);
                        ((FragmentEvdeVelBinding) openBinding).openButton.setEnabled(false);
                        ViewBinding exportBinding = fragment.binding;
                        Intrinsics.checkNotNull(exportBinding);
                        ((FragmentEvdeVelBinding) exportBinding).exportButton.setEnabled(false);
                        // The view model is told only about non-negative positions, receiving the
                        // current type index and the new model position. This happens after the
                        // file text is cleared and both buttons are disabled.
                        if (position >= 0) {
                            ConfigViewModel viewModel = fragment.getViewModel();
                            viewModel.selectDeviceModel(fragment.selectedIndex, fragment.lastPosition);
                        }
                        ViewBinding modelBinding = fragment.binding;
                        Intrinsics.checkNotNull(modelBinding);
                        FragmentEvdeVelBinding fragmentBinding = (FragmentEvdeVelBinding) modelBinding;
                        // The shown text is read from the tapped row. For example, a tap on row 2
                        // of three sets lastPosition to 2 and shows devices[2]'s model value.
                        // position must be within devices.
                        HashMap row = (HashMap) fragment.devices.get(position);
                        fragmentBinding.modelDropdown.setText((CharSequence) row.get(fragment.deviceModelKey));
                    }
                    popup.dismiss();
                    return;
                }
            case 1:
                {
                    // File picked: enable the actions on it
                    EvdeVelFragment fragment = this.fragment;
                    ListPopupWindow popup = this.popup;
                    // A file tap makes no view-model call. It records the position, enables open
                    // and export, and shows the row's file name.
                    if (fragment.lastIndex != position) {
                        fragment.lastIndex = position;
                        ViewBinding openBinding = fragment.binding;
                        Intrinsics.checkNotNull(openBinding);
                        ((FragmentEvdeVelBinding) openBinding).openButton.setEnabled(true);
                        ViewBinding exportBinding = fragment.binding;
                        Intrinsics.checkNotNull(exportBinding);
                        ((FragmentEvdeVelBinding) exportBinding).exportButton.setEnabled(true);
                        ViewBinding fileBinding = fragment.binding;
                        Intrinsics.checkNotNull(fileBinding);
                        FragmentEvdeVelBinding fragmentBinding = (FragmentEvdeVelBinding) fileBinding;
                        HashMap row = (HashMap) fragment.fileList.get(position);
                        fragmentBinding.fileDropdown.setText((CharSequence) row.get(fragment.fileKey));
                    }
                    popup.dismiss();
                    return;
                }
            default:
                {
                    // Device type picked: reset model and file selection and load models for the type
                    EvdeVelFragment fragment = this.fragment;
                    ListPopupWindow popup = this.popup;
                    // Picking a new type clears the model and file lists, both dependent texts and both
                    // actions before the new type is requested.
                    if (fragment.selectedIndex != position) {
                        // Resetting lastPosition and lastIndex to -1 makes the next model and file
                        // taps count as changes, even at position 0.
                        fragment.selectedIndex = position;
                        ArrayList oldModels = fragment.devices;
                        oldModels.clear();
                        ArrayList newModels = new ArrayList();
                        fragment.devices = newModels;
                        fragment.lastPosition = -1;
                        ArrayList oldFiles = fragment.fileList;
                        oldFiles.clear();
                        fragment.fileList = new ArrayList();
                        fragment.lastIndex = -1;
                        ViewBinding fileBinding = fragment.binding;
                        Intrinsics.checkNotNull(fileBinding);
                        ((FragmentEvdeVelBinding) fileBinding).fileDropdown.setText("");
                        ViewBinding modelBinding = fragment.binding;
                        Intrinsics.checkNotNull(modelBinding);
                        ((FragmentEvdeVelBinding) modelBinding).modelDropdown.setText("");
                        ViewBinding openBinding = fragment.binding;
                        Intrinsics.checkNotNull(openBinding);
                        ((FragmentEvdeVelBinding) openBinding).openButton.setEnabled(false);
                        ViewBinding exportBinding = fragment.binding;
                        Intrinsics.checkNotNull(exportBinding);
                        ((FragmentEvdeVelBinding) exportBinding).exportButton.setEnabled(false);
                        if (position >= 0) {
                            ConfigViewModel viewModel = fragment.getViewModel();
                            // Only the type position goes to the view model here. Model and file
                            // rows start empty after the reset above.
                            viewModel.selectDeviceType(position);
                        }
                        ViewBinding typeBinding = fragment.binding;
                        Intrinsics.checkNotNull(typeBinding);
                        FragmentEvdeVelBinding fragmentBinding = (FragmentEvdeVelBinding) typeBinding;
                        // Type rows live in the field named selectedFiles, and the text comes from
                        // the tapped row under deviceTypeKey.
                        HashMap row = (HashMap) fragment.selectedFiles.get(position);
                        fragmentBinding.typeDropdown.setText((CharSequence) row.get(fragment.deviceTypeKey));
                    }
                    popup.dismiss();
                    return;
                }
        }
    }
}
