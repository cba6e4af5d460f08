/*
 * Handles results delivered to the config download screen, with type choosing the branch: device
 * list, device-type list, file-type list, finished message, match status, pre-check result or
 * failure message. The list branches rebuild the fragment's rows, which the popups opened by
 * FragmentClickListener display and ItemClickListener reads back by key. The message branches
 * dismiss the progress dialog, re-enable the download and delete buttons and the two type pickers,
 * and show a dialog. Branch 3 decides, from the ProtocolConstants tables and
 * DataManager.deviceCode, whether DownloadConfigViewModel.startDownload may run. Every branch
 * needs fragment.binding to be non-null, or Intrinsics.checkNotNull throws.
 */
package app.config.ui;

import kotlin.collections.CollectionsKt;

import app.devicedata.DeviceDataHelper;

import app.io.files.FileUtils;

import N2.d_2;


import kotlin.Unit;


import O2.v_2;


import androidx.lifecycle.MutableLiveData;

import app.constants.ProtocolConstants;

import app.ble2.ActionResult;

import app.ble2.BluetoothFragment;

import app.datamanager.DataManager;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.z_2;

import app.coroutines.CoroutineLauncher;

import app.config.sync.ConfigFetchTask;

import app.config.sync.DownloadConfigViewModel;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import androidx.viewbinding.ViewBinding;

import app.ui.binding.ActionItemBinding;

public final class DownloadCallback implements Function1 {
    /**
     * Selects the switch branch in invoke. Values other than 0 to 5 fall to the failure-message
     * branch.
     */
    public final int type;
    public final ConfigVersionFragment fragment;

    public DownloadCallback(ConfigVersionFragment configVersionFragment, int type) {
        this.type = type;
        this.fragment = configVersionFragment;
    }

    /**
     * Casts value to the type its branch expects, either an ArrayList of names or a String; any
     * other type throws ClassCastException. Every branch returns Unit.
     */
    @Override
    public final Object invoke(Object value) {
        int i = this.type;
        ConfigVersionFragment configVersionFragment = this.fragment;
        Unit unit = Unit.INSTANCE;
        String versionKey = null;
        switch (i) {
            case 2:
                // Branch 2 replaces the device rows with one row per name, built from deviceKey
                // and that name, in the given order. ItemClickListener later reads each row as a
                // HashMap under deviceKey.
                ArrayList deviceNames = (ArrayList) value;
                Intrinsics.checkNotNullParameter(configVersionFragment, "this$0");
                Intrinsics.checkNotNullParameter(deviceNames, "it");
                configVersionFragment.devices.clear();
                Iterator deviceIterator = deviceNames.iterator();
                while (deviceIterator.hasNext()) {
                    configVersionFragment.devices.add(v_2.v0(new d_2[]{new d_2(configVersionFragment.deviceKey, (String) deviceIterator.next())}));
                }
                return unit;
            case 4:
                // Branch 4: a new device-type list invalidates everything chosen from the old one.
                // After rebuilding the rows it clears the three picker texts, sets both type
                // selections to -1, and disables delete and download until a file type is picked
                // again.
                ArrayList deviceTypeNames = (ArrayList) value;
                Intrinsics.checkNotNullParameter(configVersionFragment, "this$0");
                Intrinsics.checkNotNullParameter(deviceTypeNames, "it");
                ArrayList deviceTypeList = configVersionFragment.deviceTypes;
                deviceTypeList.clear();
                Iterator deviceTypeIterator = deviceTypeNames.iterator();
                while (deviceTypeIterator.hasNext()) {
                    deviceTypeList.add(v_2.v0(new d_2[]{new d_2(configVersionFragment.deviceTypeKey, (String) deviceTypeIterator.next())}));
                }
                ViewBinding viewBinding = configVersionFragment.binding;
                Intrinsics.checkNotNull(viewBinding);
                ((ActionItemBinding) viewBinding).deviceTypeView.setText("");
                // -1 marks no selection; FragmentClickListener passes it to the popup adapter as
                // the current index.
                configVersionFragment.selectedDeviceType = -1;
                ViewBinding viewBinding2 = configVersionFragment.binding;
                Intrinsics.checkNotNull(viewBinding2);
                ((ActionItemBinding) viewBinding2).fileTypeView.setText("");
                ViewBinding viewBinding3 = configVersionFragment.binding;
                Intrinsics.checkNotNull(viewBinding3);
                ((ActionItemBinding) viewBinding3).deviceView.setText("");
                configVersionFragment.selectedFileType = -1;
                ViewBinding viewBinding4 = configVersionFragment.binding;
                Intrinsics.checkNotNull(viewBinding4);
                ((ActionItemBinding) viewBinding4).deleteButton.setEnabled(false);
                ViewBinding viewBinding5 = configVersionFragment.binding;
                Intrinsics.checkNotNull(viewBinding5);
                ((ActionItemBinding) viewBinding5).downloadButton.setEnabled(false);
                return unit;
            case 0:
                // Branch 0: the download finished. It undoes what the progress phase changed: the
                // button label is restored and the controls become usable again, then the message
                // is reported.
                String finishedMessage = (String) value;
                Intrinsics.checkNotNullParameter(configVersionFragment, "this$0");
                Intrinsics.checkNotNullParameter(finishedMessage, "it");
                configVersionFragment.progressDialog.dismiss();
                ViewBinding viewBinding6 = configVersionFragment.binding;
                Intrinsics.checkNotNull(viewBinding6);
                ActionItemBinding finishedBinding = (ActionItemBinding) viewBinding6;
                String string2 = configVersionFragment.getString(2131821034);
                finishedBinding.downloadButton.setText(string2);
                ViewBinding viewBinding7 = configVersionFragment.binding;
                Intrinsics.checkNotNull(viewBinding7);
                ((ActionItemBinding) viewBinding7).downloadButton.setEnabled(true);
                ViewBinding viewBinding8 = configVersionFragment.binding;
                Intrinsics.checkNotNull(viewBinding8);
                ((ActionItemBinding) viewBinding8).deleteButton.setEnabled(true);
                ViewBinding viewBinding9 = configVersionFragment.binding;
                Intrinsics.checkNotNull(viewBinding9);
                ((ActionItemBinding) viewBinding9).deviceTypeView.setClickable(true);
                ViewBinding viewBinding10 = configVersionFragment.binding;
                Intrinsics.checkNotNull(viewBinding10);
                ((ActionItemBinding) viewBinding10).fileTypeView.setClickable(true);
                String string3 = configVersionFragment.getString(2131821034);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                // Unlike the failure branches, this passes true, and the same resource string that
                // labels the download button.
                BluetoothFragment.showDialog(configVersionFragment, finishedMessage, string3, true, null, null, null, 120);
                return unit;
            case 3:
                // Branch 3: an empty string means the pre-check passed, and the compatibility
                // check below runs. Any other text is an error and is handled like the failure
                // branch, with a different resource string.
                String errorMessage = (String) value;
                Intrinsics.checkNotNullParameter(configVersionFragment, "this$0");
                Intrinsics.checkNotNull(errorMessage);
                if (errorMessage.length() == 0) {
                    ViewBinding viewBinding11 = configVersionFragment.binding;
                    Intrinsics.checkNotNull(viewBinding11);
                    // The three picker texts, not the stored indexes, identify the folder, the CVT
                    // file name and the device.
                    String selectedFolder = ((ActionItemBinding) viewBinding11).deviceTypeView.getText().toString();
                    ViewBinding viewBinding12 = configVersionFragment.binding;
                    Intrinsics.checkNotNull(viewBinding12);
                    String cvtFileName = ((ActionItemBinding) viewBinding12).fileTypeView.getText().toString();
                    ViewBinding viewBinding13 = configVersionFragment.binding;
                    Intrinsics.checkNotNull(viewBinding13);
                    String selectedDevice = ((ActionItemBinding) viewBinding13).deviceView.getText().toString();
                    DownloadConfigViewModel viewModel = configVersionFragment.getViewModel();
                    Intrinsics.checkNotNullParameter(selectedFolder, "selectedFolder");
                    Intrinsics.checkNotNullParameter(cvtFileName, "cvtFileName");
                    Intrinsics.checkNotNullParameter(selectedDevice, "selectedDevice");
                    // Finds the first loopVersionNames entry whose value equals the device text;
                    // entry stays null when none matches.
                    Iterator versionIterator = ProtocolConstants.loopVersionNames.entrySet().iterator();
                    Object versionMatch;
                    while (true) {
                        if (!versionIterator.hasNext()) {
                            versionMatch = null;
                            break;
                        }
                        Object candidate = versionIterator.next();
                        if (Intrinsics.areEqual(((Map.Entry) candidate).getValue(), selectedDevice)) {
                            versionMatch = candidate;
                            break;
                        }
                    }
                    Map.Entry entry = (Map.Entry) versionMatch;
                    // Then finds the codeNames entry whose value equals that entry's key; entry2's
                    // key is the Byte device code. Both lookups are linear scans that take the
                    // first match.
                    Iterator codeIterator = ProtocolConstants.codeNames.entrySet().iterator();
                    Object codeMatch;
                    while (true) {
                        if (!codeIterator.hasNext()) {
                            codeMatch = null;
                            break;
                        }
                        Object codeCandidate = codeIterator.next();
                        if (Intrinsics.areEqual(((Map.Entry) codeCandidate).getValue(), entry != null ? (String) entry.getKey() : null)) {
                            codeMatch = codeCandidate;
                            break;
                        }
                    }
                    Map.Entry entry2 = (Map.Entry) codeMatch;
                    Byte key = entry2 != null ? (Byte) entry2.getKey() : null;
                    MutableLiveData messageData = viewModel.progressData;
                    // Key 0 or 3 goes to the deviceCode check at the end, and key 4 needs extra
                    // file checks. A null key or any other code starts the download with no check.
                    // For example, key 3 with DataManager.deviceCode 3 starts the download, while
                    // deviceCode 4 posts a refusal naming the device.
                    if ((key == null || key.byteValue() != 0) && (key == null || key.byteValue() != 3)) {
                        if (key != null && key.byteValue() == 4) {
                            if (entry2 != null) {
                                byte byteValue = ((Number) entry2.getKey()).byteValue();
                                DataManager dataManager = DataManager.INSTANCE;
                                dataManager.getClass();
                                // For code 4 the connected device must also report code 4;
                                // otherwise the refusal naming the device is posted.
                                if (DataManager.deviceCode == byteValue) {
                                    String baseName = FileUtils.baseName(selectedFolder);
                                    // Builds paths under the nested versions folder for the
                                    // selected folder: template file "3" inside
                                    // <versionKey>/template, and the chosen file inside CVT.
                                    File dataFile = FileUtils.getNestedFile("documents/config/versions/" + baseName, selectedFolder);
                                    File file = new File(dataFile, (entry != null ? (String) entry.getKey() : null) + "/template");
                                    File file2 = new File(file, "3");
                                    File file3 = new File(dataFile, "CVT/".concat(cvtFileName));
                                    // Both files are read with readVerifiedBytes(..., false) and
                                    // passed with the version key to isDeviceStatusValid. Only a
                                    // true result starts the download; otherwise a model-mismatch
                                    // ActionResult is posted to progressData.
                                    List readVerifiedBytes = DeviceDataHelper.readVerifiedBytes(file2, false);
                                    List readVerifiedBytes2 = DeviceDataHelper.readVerifiedBytes(file3, false);
                                    if (entry != null) {
                                        versionKey = (String) entry.getKey();
                                    }
                                    Intrinsics.checkNotNull(versionKey);
                                    if (dataManager.isDeviceStatusValid(readVerifiedBytes, readVerifiedBytes2, versionKey)) {
                                        viewModel.startDownload(selectedFolder, cvtFileName);
                                        return unit;
                                    }
                                    messageData.postValue(new ActionResult("Cannot download configurations in connected device model"));
                                    return unit;
                                }
                            }
                            messageData.postValue(new ActionResult("Cannot dowload " + selectedDevice + " configurations in connected device"));
                            return unit;
                        }
                        viewModel.startDownload(selectedFolder, cvtFileName);
                        return unit;
                    }
                    // Path for keys 0 and 3: the download starts only when the connected device's
                    // code equals the table key.
                    if (entry2 != null) {
                        byte byteValue2 = ((Number) entry2.getKey()).byteValue();
                        DataManager.INSTANCE.getClass();
                        if (DataManager.deviceCode == byteValue2) {
                            viewModel.startDownload(selectedFolder, cvtFileName);
                            return unit;
                        }
                    }
                    messageData.postValue(new ActionResult("Cannot dowload " + selectedDevice + " configurations in connected device"));
                    return unit;
                }
                // Non-empty message: the pre-check failed, so the controls are restored and the
                // error text is shown.
                configVersionFragment.progressDialog.dismiss();
                ViewBinding viewBinding14 = configVersionFragment.binding;
                Intrinsics.checkNotNull(viewBinding14);
                ActionItemBinding failedFetchBinding = (ActionItemBinding) viewBinding14;
                String string4 = configVersionFragment.getString(2131821034);
                failedFetchBinding.downloadButton.setText(string4);
                ViewBinding viewBinding15 = configVersionFragment.binding;
                Intrinsics.checkNotNull(viewBinding15);
                ((ActionItemBinding) viewBinding15).downloadButton.setEnabled(true);
                ViewBinding viewBinding16 = configVersionFragment.binding;
                Intrinsics.checkNotNull(viewBinding16);
                ((ActionItemBinding) viewBinding16).deleteButton.setEnabled(true);
                ViewBinding viewBinding17 = configVersionFragment.binding;
                Intrinsics.checkNotNull(viewBinding17);
                ((ActionItemBinding) viewBinding17).deviceTypeView.setClickable(true);
                ViewBinding viewBinding18 = configVersionFragment.binding;
                Intrinsics.checkNotNull(viewBinding18);
                ((ActionItemBinding) viewBinding18).fileTypeView.setClickable(true);
                String string5 = configVersionFragment.getString(2131820778);
                Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                BluetoothFragment.showDialog(configVersionFragment, errorMessage, string5, false, null, null, null, 120);
                return unit;
            case 1:
                // Branch 1: "MSG_MATCHED", in any letter case, goes on to fetch. Any other status
                // ends the progress phase and shows that status.
                String status = (String) value;
                Intrinsics.checkNotNullParameter(configVersionFragment, "this$0");
                if ("MSG_MATCHED".equalsIgnoreCase(status)) {
                    DownloadConfigViewModel configViewModel = configVersionFragment.getViewModel();
                    int deviceType = configVersionFragment.selectedDeviceType;
                    int fileType = configVersionFragment.selectedFileType;
                    try {
                        // makes the checked catch below legal in Java
                        if (false) {
                            throw (FileNotFoundException) null;
                        }
                        // The device-type name is taken from the list in folderData at
                        // selectedDeviceType. getOrNull returns null for -1 or an index past the
                        // end, and then no fetch is launched.
                        ActionResult result = (ActionResult) configViewModel.folderData.getValue();
                        ArrayList loadedTypes;
                        String deviceTypeName;
                        if (result != null && (loadedTypes = (ArrayList) result.data) != null) {
                            deviceTypeName = (String) CollectionsKt.getOrNull(loadedTypes, deviceType);
                        } else {
                            deviceTypeName = null;
                        }
                        if (deviceTypeName != null) {
                            // Runs ConfigFetchTask on the view model's scope with the name and
                            // both selected indexes.
                            CoroutineLauncher.launch(configViewModel.scope, null, (scope, c) -> new ConfigFetchTask(configViewModel, deviceTypeName, deviceType, fileType).invoke((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) c), 3);
                        }
                    } catch (FileNotFoundException e) {
                        // A missing file is reported through fileLoadResult, not through this
                        // fragment's dialog.
                        ActionResult failure = new ActionResult("Failed to load file.");
                        configViewModel.fileLoadResult.postValue(failure);
                    }
                } else {
                    // Not matched: same control restore as the failure branch, followed by a
                    // dialog that shows the status text itself.
                    configVersionFragment.progressDialog.dismiss();
                    ViewBinding viewBinding28 = configVersionFragment.binding;
                    Intrinsics.checkNotNull(viewBinding28);
                    ActionItemBinding matchBinding = (ActionItemBinding) viewBinding28;
                    String string8 = configVersionFragment.getString(2131821034);
                    matchBinding.downloadButton.setText(string8);
                    ViewBinding viewBinding29 = configVersionFragment.binding;
                    Intrinsics.checkNotNull(viewBinding29);
                    ((ActionItemBinding) viewBinding29).downloadButton.setEnabled(true);
                    ViewBinding viewBinding30 = configVersionFragment.binding;
                    Intrinsics.checkNotNull(viewBinding30);
                    ((ActionItemBinding) viewBinding30).deleteButton.setEnabled(true);
                    ViewBinding viewBinding31 = configVersionFragment.binding;
                    Intrinsics.checkNotNull(viewBinding31);
                    ((ActionItemBinding) viewBinding31).deviceTypeView.setClickable(true);
                    ViewBinding viewBinding32 = configVersionFragment.binding;
                    Intrinsics.checkNotNull(viewBinding32);
                    ((ActionItemBinding) viewBinding32).fileTypeView.setClickable(true);
                    Intrinsics.checkNotNull(status);
                    String string9 = configVersionFragment.getString(2131821035);
                    Intrinsics.checkNotNullExpressionValue(string9, "getString(...)");
                    BluetoothFragment.showDialog(configVersionFragment, status, string9, false, null, null, null, 120);
                }
                return unit;
            case 5:
                // Branch 5 rebuilds the file-type rows. An empty list disables download and
                // delete; a non-empty list leaves them for ItemClickListener to enable once a file
                // type is chosen.
                ArrayList fileTypeNames = (ArrayList) value;
                Intrinsics.checkNotNullParameter(configVersionFragment, "this$0");
                Intrinsics.checkNotNullParameter(fileTypeNames, "it");
                configVersionFragment.fileTypes.clear();
                Iterator fileTypeIterator = fileTypeNames.iterator();
                while (fileTypeIterator.hasNext()) {
                    configVersionFragment.fileTypes.add(v_2.v0(new d_2[]{new d_2(configVersionFragment.fileTypeKey, (String) fileTypeIterator.next())}));
                }
                if (fileTypeNames.isEmpty()) {
                    ViewBinding viewBinding21 = configVersionFragment.binding;
                    Intrinsics.checkNotNull(viewBinding21);
                    ((ActionItemBinding) viewBinding21).downloadButton.setEnabled(false);
                    ViewBinding viewBinding22 = configVersionFragment.binding;
                    Intrinsics.checkNotNull(viewBinding22);
                    ((ActionItemBinding) viewBinding22).deleteButton.setEnabled(false);
                }
                return unit;
            default:
                // Default branch: the same control restore as branch 0, but it passes false and
                // another resource string along with the failure message.
                String failedMessage = (String) value;
                Intrinsics.checkNotNullParameter(configVersionFragment, "this$0");
                Intrinsics.checkNotNullParameter(failedMessage, "it");
                configVersionFragment.progressDialog.dismiss();
                ViewBinding viewBinding23 = configVersionFragment.binding;
                Intrinsics.checkNotNull(viewBinding23);
                ActionItemBinding failedBinding = (ActionItemBinding) viewBinding23;
                String string6 = configVersionFragment.getString(2131821034);
                failedBinding.downloadButton.setText(string6);
                ViewBinding viewBinding24 = configVersionFragment.binding;
                Intrinsics.checkNotNull(viewBinding24);
                ((ActionItemBinding) viewBinding24).downloadButton.setEnabled(true);
                ViewBinding viewBinding25 = configVersionFragment.binding;
                Intrinsics.checkNotNull(viewBinding25);
                ((ActionItemBinding) viewBinding25).deleteButton.setEnabled(true);
                ViewBinding viewBinding26 = configVersionFragment.binding;
                Intrinsics.checkNotNull(viewBinding26);
                ((ActionItemBinding) viewBinding26).deviceTypeView.setClickable(true);
                ViewBinding viewBinding27 = configVersionFragment.binding;
                Intrinsics.checkNotNull(viewBinding27);
                ((ActionItemBinding) viewBinding27).fileTypeView.setClickable(true);
                String string7 = configVersionFragment.getString(2131821035);
                Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
                BluetoothFragment.showDialog(configVersionFragment, failedMessage, string7, false, null, null, null, 120);
                return unit;
        }
    }
}
