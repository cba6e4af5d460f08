/*
 * Receives six kinds of LiveData values for ConfigListActivity and applies each one to the screen;
 * FunctionObserver wraps an instance as an Observer under its own index 0. The index picks the
 * handler: 0 starts configuration from the chosen .cvt file, 1 shows an alert that ends the
 * screen, 2 opens the editor for a selected group, 3 asks to confirm a file name, 4 replaces the
 * group list and 5 handles the save result. Each handler works on the activity's fields directly
 * and returns Unit.INSTANCE. A value of the wrong type for the index fails on the cast.
 */
package app.config.listeners;


import kotlin.jvm.functions.Function1;

import app.config.GroupListAdapter;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.device.model.NamedEntry;

import androidx.fragment.app.DialogFragment;

import com.honeywell.easyset.dashboard.commonConfig.ui.ConfigListActivity;
import com.honeywell.easyset.dashboard.commonConfig.ui.EditConfigParamActivity;
import com.honeywell.easyset.ui.textview.BoldTextview;

import app.configuration.ConfigurationViewModel;

import app.ui.binding.ListItemBinding;

import java.io.File;
import java.util.ArrayList;
import kotlin.Unit;

// LiveData callbacks of ConfigListActivity; the index selects the callback
public final class ConfigListObserver implements Function1 {
    public final int index;
    public final ConfigListActivity target;

    public ConfigListObserver(ConfigListActivity activity, int kind) {
        this.index = kind;
        this.target = activity;
    }

    @Override
    public final Object invoke(Object p) {
        final ConfigListActivity activity = this.target;
        switch (index) {
            case 0:
                Boolean boolStatus = (Boolean) p;
                int i = ConfigListActivity.DEFAULT_INDEX;
                // Only true acts; false leaves the loader and the hidden refresh icon as they are,
                // and a null value throws when unboxed.
                if (boolStatus) {
                    ListItemBinding listBinding = activity.binding;
                    if (listBinding == null) {
                        Z2.h.h("binding");
                        throw null;
                    }
                    ((ImageView) listBinding.header.refreshIcon).setVisibility(View.VISIBLE);
                    // If a file was chosen, configuration starts from it with the stored config
                    // type and device type; if not, an "Invalid .cvt file" alert is shown whose
                    // action finishes the activity.
                    if (activity.cvtFile != null) {
                        ConfigurationViewModel viewModel = activity.getViewModel();
                        app.enums.ConfigTypeEnum configTypeEnum = activity.configTypeEnum;
                        if (configTypeEnum != null) {
                            File file = activity.cvtFile;
                            Z2.h.b(file);
                            viewModel.startConfigurationWithFile(configTypeEnum, file, activity.deviceType);
                        } else {
                            Z2.h.h("configTypeEnum");
                            throw null;
                        }
                    } else {
                        String string = activity.getResources().getString(2131820710);
                        Z2.h.d(string, "getString(...)");
                        ConfigListFinishAction finishAction = new ConfigListFinishAction(activity, 0);
                        app.ble2.BluetoothActivity.showAlert(activity, "Invalid .cvt file", string, null, finishAction, null, 52);
                    }
                    // The loader is dismissed on both branches, after the configuration start or
                    // the alert has been issued.
                    activity.progressLoader.dismiss();
                }
                return Unit.INSTANCE;

            case 1:
                Boolean boolStatus2 = (Boolean) p;
                int i2 = ConfigListActivity.DEFAULT_INDEX;
                // The loader is dismissed before the alert appears; a false value changes nothing.
                if (boolStatus2.booleanValue()) {
                    activity.progressLoader.dismiss();
                    String string2 = activity.getResources().getString(2131820718);
                    Z2.h.d(string2, "getString(...)");
                    String string3 = activity.getResources().getString(2131820710);
                    Z2.h.d(string3, "getString(...)");
                    ConfigListFinishAction finishAction2 = new ConfigListFinishAction(activity, 1);
                    // The alert gets ConfigListFinishAction index 1, which finishes the activity
                    // when invoked.
                    app.ble2.BluetoothActivity.showAlert(activity, string2, string3, null, finishAction2, null, 52);
                }
                return Unit.INSTANCE;

            case 2:
                NamedEntry selectedGroup = (NamedEntry) p;
                int i3 = ConfigListActivity.DEFAULT_INDEX;
                Z2.h.e(selectedGroup, "it");
                app.io.files.Logger2 logHandle = app.io.files.Logger2.INSTANCE;
                String message = "enter to the group " + selectedGroup + ".descriptiveName)";

                app.io.files.Logger2.log(message);

                // The editor intent carries the screen title, the selected group, the config type
                // and values copied from this activity's own launch extras.
                Intent intentWO = new Intent(activity, EditConfigParamActivity.class);

                ListItemBinding titleBinding = activity.binding;
                if (titleBinding == null) {
                    Z2.h.h("binding");
                    throw null;
                }
                BoldTextview boldTextview = (BoldTextview) titleBinding.header.title;
                CharSequence extraValue = boldTextview.getText();

                intentWO.putExtra("TITLE", extraValue);
                intentWO.putExtra("SELECT_GROUP", selectedGroup);
                app.enums.ConfigTypeEnum configTypeEnum2 = activity.configTypeEnum;
                if (configTypeEnum2 == null) {
                    Z2.h.h("configTypeEnum");
                    throw null;
                }
                intentWO.putExtra("CONFIG_TYPE", configTypeEnum2);

                Bundle extras = activity.getIntent().getExtras();
                String currentUdcType = null;
                String selectedUdcType = null;
                if (extras != null) {
                    // If the launch intent has extras but no such key, the empty string is copied;
                    // if it has no extras at all, null is put.
                    selectedUdcType = extras.getString("SELECTED_UDC_TYPE", "");
                }
                intentWO.putExtra("SELECTED_UDC_TYPE", selectedUdcType);

                Bundle extras2 = activity.getIntent().getExtras();
                Byte byteVal = null;
                if (extras2 != null) {
                    // The byte is boxed, so the extra holds a Byte object. A missing key gives 0,
                    // and missing extras give null.
                    byteVal = Byte.valueOf(extras2.getByte("CONTROLLER_TYPE", (byte) 0));
                }
                intentWO.putExtra("CONTROLLER_TYPE", byteVal);

                Bundle extras3 = activity.getIntent().getExtras();
                if (extras3 != null) {
                    // currentUdcType is reused to carry the SELECTED_FILE_NAME value, with the
                    // same empty-string and null cases as above.
                    currentUdcType = extras3.getString("SELECTED_FILE_NAME", "");
                }
                intentWO.putExtra("SELECTED_FILE_NAME", currentUdcType);

                ConfigurationViewModel viewModel2 = activity.getViewModel();
                // HARDWARE_STATUS is taken from the view model's current index at click time.
                intentWO.putExtra("HARDWARE_STATUS", viewModel2.getCurrentIndex());
                Bundle extras4 = intentWO.getExtras();

                String extrasStr;

                String dataStr = "Clicked on Open file ";

                // The full extras bundle is logged before the editor is launched through
                // editConfigLauncher.
                if (extras4 == null) {
                    extrasStr = dataStr + null;
                } else {
                    StringBuilder sb = new StringBuilder(dataStr);
                    sb.append(extras4);
                    extrasStr = sb.toString();
                }

                String finalMessage = "openEditConfigActivity: " + extrasStr;
                app.io.files.Logger2.log(finalMessage);
                activity.editConfigLauncher.launch(intentWO);
                return Unit.INSTANCE;

            case 3:
                String fileName = (String) p;
                int i4 = ConfigListActivity.DEFAULT_INDEX;
                Z2.h.e(fileName, "fileName");
                // Asks for confirmation before acting on the file name; the name reaches the
                // confirm action only through DeferredAction, which is built with index 1.
                app.dialog.AlertDialogBuilder builder = new app.dialog.AlertDialogBuilder(10, false);
                String alertTitle = activity.getString(2131821041);
                Z2.h.d(alertTitle, "getString(...)");
                String alertDesc = activity.getString(2131820895);
                Z2.h.d(alertDesc, "getString(...)");
                String btnLabel = activity.getString(2131820590);
                Z2.h.d(btnLabel, "getString(...)");

                launcher.actions.DeferredAction dAction = new launcher.actions.DeferredAction(activity, fileName, 1);

                String cancelLabel = activity.getString(2131820586);

                app.dialog.AlertDialogBuilder.show(builder, activity, alertTitle, alertDesc, btnLabel, dAction, cancelLabel, 64);
                app.util.BinaryUtils.hideKeyboard(activity);
                return Unit.INSTANCE;

            case 4:
                ArrayList list = (ArrayList) p;
                int i5 = ConfigListActivity.DEFAULT_INDEX;
                Z2.h.e(list, "it");
                app.io.files.Logger2 logHandle2 = app.io.files.Logger2.INSTANCE;
                app.io.files.Logger2.log("groupsListObserver: " + list);
                // A missing adapter stops at throw null before the submitList log or the
                // assignment.
                GroupListAdapter groupListAdapter = activity.adapter;
                if (groupListAdapter == null) {
                    Z2.h.h("configGroupAdapter");
                    throw null;
                }
                String message2 = "submitList: " + list;
                app.io.files.Logger2.log(message2);
                // The received list object itself is stored, not a copy, and c() is called after
                // the assignment.
                groupListAdapter.items = list;
                groupListAdapter.c();
                return Unit.INSTANCE;

            // A true value clears the unsaved marks and closes the save dialog if it is showing;
            // false is only logged.
            default: // index 5
                Boolean saveSuccessful = (Boolean) p;
                int i6 = ConfigListActivity.DEFAULT_INDEX;
                app.io.files.Logger2 logHandle3 = app.io.files.Logger2.INSTANCE;
                String message3 = "cvtSaveSuccessfulLiveData: " + saveSuccessful;
                app.io.files.Logger2.log(message3);
                // A null value throws when unboxed here, after it has already been logged.
                if (saveSuccessful) {
                    // Saved: nothing left to ask about on back.
                    activity.isDirty = false;
                    activity.functionUpdated = false;
                    DialogFragment dialogFragment = activity.saveFileDialog;
                    if (dialogFragment != null) {
                        Dialog dialog = dialogFragment.getDialog();
                        // The fragment may exist with no dialog, or with one that is not showing.
                        // In that case nothing is dismissed and isSaveDialogOpen keeps its value,
                        // although the unsaved marks were already cleared.
                        if (dialog != null && dialog.isShowing()) {
                            DialogFragment saveFileDialog = activity.saveFileDialog;
                            if (saveFileDialog == null) {
                                Z2.h.h("saveFileDialog");
                                throw null;
                            }
                            saveFileDialog.dismiss();
                            activity.isSaveDialogOpen = false;
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
