/*
 * Handles the values pushed to EditConfigParamActivity's observers: the mode fixed at construction
 * picks one of fourteen branches, and each branch casts the incoming value to the type it expects,
 * then updates the activity's views or state. Some branches swap in a refreshed config entry or a
 * list of function rows and show it through the adapter, some switch the save and apply buttons on
 * or off, and several end a save or upload by dismissing progress, clearing the saving flag and
 * showing an alert. Many branches read late-initialized activity fields (binding, adapter,
 * selectedConfig, configTypeEnum) and throw UninitializedPropertyAccessException if one is still
 * unset, so an observer must not fire before the activity has assigned them.
 */
package app.config.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.bluetooth.BleConnection;
import app.bluetooth.ValueAssigner;
import app.ble2.BluetoothActivity;
import app.config.ParameterListAdapter;
import app.configuration.ConfigurationViewModel;
import app.datamanager.DataManager;
import app.device.model.AnalogSlots;
import app.device.model.FunctionDataForConfig;
import app.device.model.NamedEntry;
import app.device.model.StringData;
import app.dialog.AlertDialogBuilder;
import app.enums.ConfigTypeEnum;
import app.io.files.FileUtils;
import app.io.files.Logger2;
import app.ui.binding.ListPageBinding;
import app.util.BinaryUtils;
import app.wrapper.TypedHolder;

import launcher.actions.DeferredAction;

import com.honeywell.easyset.dashboard.commonConfig.ui.EditConfigParamActivity;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

/**
 * One instance serves one observer, and nothing checks that mode matches the type of the values
 * that arrive: a mismatched pair fails with ClassCastException at the cast, and any mode below 0
 * or above 12 falls into the default branch.
 */
public final class ConfigObserver implements Function1 {
    public final EditConfigParamActivity activity;
    public final int mode;

    public ConfigObserver(EditConfigParamActivity editConfigParamActivity, int i) {
        this.mode = i;
        this.activity = editConfigParamActivity;
    }

    @Override
    public final Object invoke(Object it) {
        EditConfigParamActivity activity = this.activity;
        Unit unit = Unit.INSTANCE;
        ConfigTypeEnum configTypeEnum = ConfigTypeEnum.ONLINE;
        switch (this.mode) {
            case 0:
                ArrayList it2 = (ArrayList) it;
                int i0 = EditConfigParamActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(it2, "it");
                Logger2 logger2 = Logger2.INSTANCE;
                NamedEntry selectedConfig = ((EditConfigParamActivity) activity).selectedConfig;
                // The current selection has to exist before the list is scanned, because only its
                // name is used to find the replacement.
                if (selectedConfig == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedConfig");
                    throw null;
                }
                Iterator it3 = it2.iterator();
                Intrinsics.checkNotNullExpressionValue(it3, "iterator(...)");
                // Takes the first entry whose name equals the selected one, stores it as the new
                // selectedConfig, reloads function data and stops. Example: selection named "A"
                // and list [B, A1, A2] where both A1 and A2 are named "A": A1 wins and A2 is never
                // looked at. If nothing matches, the old object stays selected and nothing
                // reloads.
                while (it3.hasNext()) {
                    Object next = it3.next();
                    Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                    NamedEntry namedEntry2 = (NamedEntry) next;
                    // An entry with a null name throws NullPointerException here, because equals
                    // is called on it.
                    if (namedEntry2.name.equals(selectedConfig.name)) {
                        ((EditConfigParamActivity) activity).selectedConfig = namedEntry2;
                        ((EditConfigParamActivity) activity).loadFunctionData();
                        break;
                    }
                }
                return unit;
            case 1:
                // The pair's first and second values must be strings; in the non-online path they
                // become the alert's title and message.
                kotlin.Pair codeLabel = (kotlin.Pair) it;
                int i = EditConfigParamActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(codeLabel, "it");
                Logger2 logger22 = Logger2.INSTANCE;
                ListPageBinding listPageBinding = ((EditConfigParamActivity) activity).binding;
                if (listPageBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Both buttons are turned off first on either path; they come back only when mode
                // 5 later sets them from its flag.
                listPageBinding.saveButton.setEnabled(false);
                ListPageBinding listPageBinding2 = ((EditConfigParamActivity) activity).binding;
                if (listPageBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                listPageBinding2.applyButton.setEnabled(false);
                ConfigTypeEnum configTypeEnum2 = ((EditConfigParamActivity) activity).configTypeEnum;
                if (configTypeEnum2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("configTypeEnum");
                    throw null;
                }
                // For ONLINE configs this branch does not reload, dismiss progress or clear saving
                // itself; it only posts EditConfigRunnable with mode 1 to the main looper, to run
                // after 1000 ms. All other config types do that work immediately below.
                if (configTypeEnum2 == configTypeEnum) {
                    new Handler(Looper.getMainLooper()).postDelayed(new EditConfigRunnable((EditConfigParamActivity) activity, 1), 1000L);
                } else {
                    BluetoothActivity.showAlertDialogForActivity$default((BluetoothActivity) activity, (String) codeLabel.getFirst(), (String) codeLabel.getSecond(), null, null, null, 60);
                    ((EditConfigParamActivity) activity).loadFunctionData();
                    ((EditConfigParamActivity) activity).progressController.dismissProgress();
                    ((EditConfigParamActivity) activity).saving = false;
                    // The fragment from getHelper is dismissed only when it is non-null and its
                    // Dialog exists and is currently showing; otherwise it is left alone.
                    androidx.fragment.app.DialogFragment bleDialogFragment = ((EditConfigParamActivity) activity).getHelper();
                    if (bleDialogFragment != null) {
                        if (bleDialogFragment == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("saveFileDialog");
                            throw null;
                        }
                        Dialog dialog = bleDialogFragment.getDialog();
                        if (dialog != null && dialog.isShowing()) {
                            androidx.fragment.app.DialogFragment bleDialogFragment2 = ((EditConfigParamActivity) activity).getHelper();
                            if (bleDialogFragment2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("saveFileDialog");
                                throw null;
                            }
                            bleDialogFragment2.dismiss();
                        }
                    }
                }
                ((EditConfigParamActivity) activity).isFunctionUpdated = true;
                return unit;
            case 2:
                // Runs the same ending as the non-online path of mode 1, but leaves the buttons,
                // the helper dialog and isFunctionUpdated untouched.
                kotlin.Pair codeLabel2 = (kotlin.Pair) it;
                int i2 = EditConfigParamActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(codeLabel2, "it");
                Logger2 logger23 = Logger2.INSTANCE;
                BluetoothActivity.showAlertDialogForActivity$default((BluetoothActivity) activity, (String) codeLabel2.getFirst(), (String) codeLabel2.getSecond(), null, null, null, 60);
                ((EditConfigParamActivity) activity).loadFunctionData();
                ((EditConfigParamActivity) activity).progressController.dismissProgress();
                ((EditConfigParamActivity) activity).saving = false;
                return unit;
            case 3:
                ((Boolean) it).getClass();
                int i3 = EditConfigParamActivity.DEFAULT_INDEX;
                Logger2 logger24 = Logger2.INSTANCE;
                ((EditConfigParamActivity) activity).progressController.dismissProgress();
                ((EditConfigParamActivity) activity).saving = false;
                String string = ((EditConfigParamActivity) activity).getString(2131820894);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                BluetoothActivity.showAlertDialogForActivity$default((BluetoothActivity) activity, string, "", null, null, null, 60);
                ListPageBinding listPageBinding3 = ((EditConfigParamActivity) activity).binding;
                if (listPageBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The model text is read from DataManager when this branch runs, so it shows
                // whatever model DataManager holds at that moment.
                listPageBinding3.deviceModelText.setText(DataManager.INSTANCE.getDeviceModel());
                return unit;
            case 4:
                // Expects a list of FunctionDataForConfig; toArray copies it into a new array for
                // the adapter, so later additions to the list do not reach the adapter unless
                // setItems is called again.
                Collection collection = (ArrayList) it;
                int i4 = EditConfigParamActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(collection, "it");
                Logger2 logger25 = Logger2.INSTANCE;
                ParameterListAdapter parameterListAdapter = ((EditConfigParamActivity) activity).adapter;
                if (parameterListAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                parameterListAdapter.setItems((FunctionDataForConfig[]) collection.toArray(new FunctionDataForConfig[0]));
                ListPageBinding listPageBinding4 = ((EditConfigParamActivity) activity).binding;
                if (listPageBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                NamedEntry namedEntry3 = ((EditConfigParamActivity) activity).selectedConfig;
                if (namedEntry3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedConfig");
                    throw null;
                }
                listPageBinding4.titleText.setText(namedEntry3.description);
                ListPageBinding listPageBinding5 = ((EditConfigParamActivity) activity).binding;
                if (listPageBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // 0 is View.VISIBLE: both containers are shown, and the buttons are left off so a
                // freshly loaded list cannot be saved until mode 5 turns them on.
                listPageBinding5.configContainer.setVisibility(0);
                ListPageBinding listPageBinding6 = ((EditConfigParamActivity) activity).binding;
                if (listPageBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                listPageBinding6.saveContainer.setVisibility(0);
                ListPageBinding listPageBinding7 = ((EditConfigParamActivity) activity).binding;
                if (listPageBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                listPageBinding7.saveButton.setEnabled(false);
                ListPageBinding listPageBinding8 = ((EditConfigParamActivity) activity).binding;
                if (listPageBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                listPageBinding8.applyButton.setEnabled(false);
                return unit;
            case 5:
                // The flag carries whether saving should be allowed; it is logged and then applied
                // according to the config type.
                boolean booleanValue = ((Boolean) it).booleanValue();
                int i5 = EditConfigParamActivity.DEFAULT_INDEX;
                Logger2 logger26 = Logger2.INSTANCE;
                Logger2.log("configViewModel:enableSaveOptionsObserver: " + booleanValue);
                ConfigTypeEnum configTypeEnum3 = ((EditConfigParamActivity) activity).configTypeEnum;
                if (configTypeEnum3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("configTypeEnum");
                    throw null;
                }
                // ONLINE: only the save button is set, and it follows the flag only when
                // BleConnection.isConfigured() is true and viewMode (set by mode 8) is not 1;
                // otherwise it is forced off, and the apply button keeps whatever state it had.
                // Other types: save and apply both follow the flag. Example: ONLINE, configured,
                // viewMode 1, flag true leaves save disabled.
                if (configTypeEnum3 == configTypeEnum) {
                    BleConnection.INSTANCE.getClass();
                    if (BleConnection.isConfigured() && ((EditConfigParamActivity) activity).viewMode != 1) {
                        ListPageBinding listPageBinding9 = ((EditConfigParamActivity) activity).binding;
                        if (listPageBinding9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        listPageBinding9.saveButton.setEnabled(booleanValue);
                    } else {
                        ListPageBinding listPageBinding10 = ((EditConfigParamActivity) activity).binding;
                        if (listPageBinding10 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        listPageBinding10.saveButton.setEnabled(false);
                    }
                } else {
                    ListPageBinding listPageBinding11 = ((EditConfigParamActivity) activity).binding;
                    if (listPageBinding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    listPageBinding11.saveButton.setEnabled(booleanValue);
                    ListPageBinding listPageBinding12 = ((EditConfigParamActivity) activity).binding;
                    if (listPageBinding12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    listPageBinding12.applyButton.setEnabled(booleanValue);
                }
                return unit;
            case 6:
                // Stores the received data on the activity, then builds three string rows (IP
                // Address, Subnet Mask, Default Gateway) from its first, second and third holders
                // and shows them in place of the adapter's items.
                AnalogSlots it4 = (AnalogSlots) it;
                int i6 = EditConfigParamActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(it4, "ethernetData");
                ((EditConfigParamActivity) activity).ethernetDataValue = it4;
                ArrayList arrayList = new ArrayList();
                // objectRef is reused for all three rows: each row is built, added to arrayList
                // and cached before objectRef.a is replaced, so the list keeps the earlier rows.
                Z2.n_2 objectRef = new Z2.n_2(0);
                objectRef.a = new FunctionDataForConfig();
                ((FunctionDataForConfig) objectRef.a).isString = true;
                ((FunctionDataForConfig) objectRef.a).descriptiveName = "IP Address";
                ((FunctionDataForConfig) objectRef.a).stringData = new StringData();
                ((EditConfigParamActivity) activity).getConfigViewModel();
                // Each row hands objectRef, with its own tag (15 here, 16 and 17 for the next two
                // rows), to the static ConfigurationViewModel.getSecurityLockout before its text
                // is set.
                ConfigurationViewModel.getSecurityLockout(new ValueAssigner(objectRef, 15));
                StringData ipText = ((FunctionDataForConfig) objectRef.a).stringData;
                TypedHolder ipAddress = it4.first;
                // The holder's value must be a byte[] with at least four entries; fewer throws
                // ArrayIndexOutOfBoundsException, and bytes after the fourth are ignored. Each
                // byte goes through toUnsignedInt and the four results are joined with dots; if
                // that method returns b & 0xFF, the bytes -64, -88, 1, 20 print as 192.168.1.20.
                ipText.setText(EditConfigParamActivity.toUnsignedInt(((byte[]) ipAddress.value)[0]) + "." + EditConfigParamActivity.toUnsignedInt(((byte[]) ipAddress.value)[1]) + "." + EditConfigParamActivity.toUnsignedInt(((byte[]) ipAddress.value)[2]) + "." + EditConfigParamActivity.toUnsignedInt(((byte[]) ipAddress.value)[3]));
                arrayList.add(objectRef.a);
                HashMap hashMap = ((EditConfigParamActivity) activity).getConfigViewModel().functionCache;
                FunctionDataForConfig functionDataForConfig = (FunctionDataForConfig) objectRef.a;
                // The cache is keyed by the fixed descriptive names, so each new delivery
                // overwrites the previous three entries instead of adding new ones; the value is
                // read after setText has run.
                hashMap.put(functionDataForConfig.descriptiveName, functionDataForConfig.stringData.text);
                objectRef.a = new FunctionDataForConfig();
                ((FunctionDataForConfig) objectRef.a).isString = true;
                ((FunctionDataForConfig) objectRef.a).descriptiveName = "Subnet Mask";
                ((FunctionDataForConfig) objectRef.a).stringData = new StringData();
                ((EditConfigParamActivity) activity).getConfigViewModel();
                ConfigurationViewModel.getSecurityLockout(new ValueAssigner(objectRef, 16));
                StringData maskText = ((FunctionDataForConfig) objectRef.a).stringData;
                // Same four-byte rule as above, applied to the second holder.
                TypedHolder subnetMask = it4.second;
                maskText.setText(EditConfigParamActivity.toUnsignedInt(((byte[]) subnetMask.value)[0]) + "." + EditConfigParamActivity.toUnsignedInt(((byte[]) subnetMask.value)[1]) + "." + EditConfigParamActivity.toUnsignedInt(((byte[]) subnetMask.value)[2]) + "." + EditConfigParamActivity.toUnsignedInt(((byte[]) subnetMask.value)[3]));
                arrayList.add(objectRef.a);
                HashMap hashMap2 = ((EditConfigParamActivity) activity).getConfigViewModel().functionCache;
                FunctionDataForConfig functionDataForConfig2 = (FunctionDataForConfig) objectRef.a;
                hashMap2.put(functionDataForConfig2.descriptiveName, functionDataForConfig2.stringData.text);
                objectRef.a = new FunctionDataForConfig();
                ((FunctionDataForConfig) objectRef.a).isString = true;
                ((FunctionDataForConfig) objectRef.a).descriptiveName = "Default Gateway";
                ((FunctionDataForConfig) objectRef.a).stringData = new StringData();
                ((EditConfigParamActivity) activity).getConfigViewModel();
                ConfigurationViewModel.getSecurityLockout(new ValueAssigner(objectRef, 17));
                StringData gatewayText = ((FunctionDataForConfig) objectRef.a).stringData;
                // Same four-byte rule again, applied to the third holder.
                TypedHolder defaultGateway = it4.third;
                gatewayText.setText(EditConfigParamActivity.toUnsignedInt(((byte[]) defaultGateway.value)[0]) + "." + EditConfigParamActivity.toUnsignedInt(((byte[]) defaultGateway.value)[1]) + "." + EditConfigParamActivity.toUnsignedInt(((byte[]) defaultGateway.value)[2]) + "." + EditConfigParamActivity.toUnsignedInt(((byte[]) defaultGateway.value)[3]));
                arrayList.add(objectRef.a);
                HashMap hashMap3 = ((EditConfigParamActivity) activity).getConfigViewModel().functionCache;
                FunctionDataForConfig functionDataForConfig3 = (FunctionDataForConfig) objectRef.a;
                hashMap3.put(functionDataForConfig3.descriptiveName, functionDataForConfig3.stringData.text);
                ParameterListAdapter parameterListAdapter2 = ((EditConfigParamActivity) activity).adapter;
                if (parameterListAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // The three rows replace the adapter's items entirely; the steps after this match
                // mode 4: title from selectedConfig, both containers shown, both buttons off.
                parameterListAdapter2.setItems((FunctionDataForConfig[]) arrayList.toArray(new FunctionDataForConfig[0]));
                ListPageBinding listPageBinding13 = ((EditConfigParamActivity) activity).binding;
                if (listPageBinding13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                NamedEntry namedEntry4 = ((EditConfigParamActivity) activity).selectedConfig;
                if (namedEntry4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedConfig");
                    throw null;
                }
                listPageBinding13.titleText.setText(namedEntry4.description);
                ListPageBinding listPageBinding14 = ((EditConfigParamActivity) activity).binding;
                if (listPageBinding14 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                listPageBinding14.configContainer.setVisibility(0);
                ListPageBinding listPageBinding15 = ((EditConfigParamActivity) activity).binding;
                if (listPageBinding15 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                listPageBinding15.saveContainer.setVisibility(0);
                ListPageBinding listPageBinding16 = ((EditConfigParamActivity) activity).binding;
                if (listPageBinding16 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                listPageBinding16.saveButton.setEnabled(false);
                ListPageBinding listPageBinding17 = ((EditConfigParamActivity) activity).binding;
                if (listPageBinding17 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                listPageBinding17.applyButton.setEnabled(false);
                return unit;
            case 7:
                // Expects the file name as a non-null String, and passes it into the
                // DeferredAction (tag 3) given to the dialog, so the name is carried to whatever
                // that action runs later.
                String fileName = (String) it;
                int i7 = EditConfigParamActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fileName, "fileName");
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(10, false);
                EditConfigParamActivity editConfigParamActivity = (EditConfigParamActivity) activity;
                String string2 = editConfigParamActivity.getString(2131821041);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                String string3 = editConfigParamActivity.getString(2131820895);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                String string4 = editConfigParamActivity.getString(2131820590);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                AlertDialogBuilder.showDialog(alertDialogBuilder, editConfigParamActivity, string2, string3, string4, new DeferredAction(editConfigParamActivity, fileName, 3), editConfigParamActivity.getString(2131820586), 64);
                // The keyboard is hidden right after showDialog returns, while the dialog is
                // already up.
                BinaryUtils.hideKeyboard((EditConfigParamActivity) activity);
                return unit;
            case 8:
                // viewMode is assigned before updateProgressVisibility runs, so that call sees the
                // new mode; value 1 is also what modes 5 and 9 test to keep the save button off
                // and skip the edit prompt.
                int intValue = ((Integer) it).intValue();
                int i8 = EditConfigParamActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ((EditConfigParamActivity) activity).viewMode = intValue;
                ((EditConfigParamActivity) activity).updateProgressVisibility();
                return unit;
            case 9:
                boolean booleanValue2 = ((Boolean) it).booleanValue();
                int i9 = EditConfigParamActivity.DEFAULT_INDEX;
                Logger2 logger27 = Logger2.INSTANCE;
                Logger2.log("configViewModel:checkAlreadyItemEditedObserver: " + booleanValue2);
                // The incoming flag is only logged: whether the prompt appears depends on the
                // activity's state, and it is skipped when getUpdatedFunctionList() is empty or
                // viewMode is 1. Otherwise the alert gets EditConfigActionCallable 1 and 2 as its
                // two actions.
                if (((EditConfigParamActivity) activity).getUpdatedFunctionList().isEmpty() || ((EditConfigParamActivity) activity).viewMode == 1) {
                    return unit;
                }
                ((BluetoothActivity) activity).showAlertDialog(((EditConfigParamActivity) activity).getString(2131820893), ((EditConfigParamActivity) activity).getString(2131821041), ((EditConfigParamActivity) activity).getString(2131820589), new EditConfigActionCallable((EditConfigParamActivity) activity, 1), ((EditConfigParamActivity) activity).getString(2131820586), new EditConfigActionCallable((EditConfigParamActivity) activity, 2));
                BinaryUtils.hideKeyboard((EditConfigParamActivity) activity);
                return unit;
            case 10:
                Boolean bool = (Boolean) it;
                int i10 = EditConfigParamActivity.DEFAULT_INDEX;
                // Whatever Boolean arrives, selectedConfig must already be set, because it is
                // logged before the reload, and the branch then ends progress and clears saving.
                NamedEntry namedEntry5 = ((EditConfigParamActivity) activity).selectedConfig;
                if (namedEntry5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedConfig");
                    throw null;
                }
                Logger2 logger28 = Logger2.INSTANCE;
                Logger2.log("configTypeEnum: " + namedEntry5);
                ((EditConfigParamActivity) activity).loadFunctionData();
                ((EditConfigParamActivity) activity).progressController.dismissProgress();
                ((EditConfigParamActivity) activity).saving = false;
                return unit;
            case 11:
                boolean booleanValue3 = ((Boolean) it).booleanValue();
                int i11 = EditConfigParamActivity.DEFAULT_INDEX;
                // Only true does anything; false leaves progress showing and the saving flag as it
                // was.
                if (booleanValue3) {
                    ((EditConfigParamActivity) activity).progressController.dismissProgress();
                    ((EditConfigParamActivity) activity).saving = false;
                    EditConfigParamActivity editConfigParamActivity2 = (EditConfigParamActivity) activity;
                    String string5 = editConfigParamActivity2.getString(2131820718);
                    Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                    String string6 = editConfigParamActivity2.getString(2131820710);
                    Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
                    // Unlike the other alerts here, this one puts EditConfigActionCallable 3 in
                    // the fourth argument, and the last argument is 52 rather than 60.
                    BluetoothActivity.showAlertDialogForActivity$default((BluetoothActivity) activity, string5, string6, null, new EditConfigActionCallable((EditConfigParamActivity) activity, 3), null, 52);
                }
                return unit;
            case 12:
                Boolean it5 = (Boolean) it;
                int i12 = EditConfigParamActivity.DEFAULT_INDEX;
                // Captured once so the success path and both catch blocks dismiss the same
                // progressController.
                AlertDialogBuilder viewModule = ((EditConfigParamActivity) activity).progressController;
                Logger2 logger29 = Logger2.INSTANCE;
                Logger2.log("onlineConfigViewModel:uploadComplete: " + it5);
                try {
                    // The Kotlin callees declare no checked exceptions; this lets the catch below compile.
                    if (false) {
                        throw (FileNotFoundException) null;
                    }
                    // A false result skips the whole try body, so progress and the saving flag
                    // stay as they were.
                    if (it5.booleanValue()) {
                        ((EditConfigParamActivity) activity).getFunctionViewModel().setDefaultConfig("default", true);
                        String path = FileUtils.folderPath;
                        File versionFile = FileUtils.getVersionFile(((EditConfigParamActivity) activity).getConfigViewModel().getUdcType());
                        // The file used is getVersionFile(udcType)/CVT/default; ensureDirectory is
                        // called only on the CVT folder, before the default file inside it is
                        // named.
                        File file = new File(versionFile, "CVT");
                        FileUtils.ensureDirectory(file);
                        File file2 = new File(file, "default");
                        ConfigurationViewModel configViewModel = ((EditConfigParamActivity) activity).getConfigViewModel();
                        ConfigTypeEnum configTypeEnum4 = ((EditConfigParamActivity) activity).configTypeEnum;
                        if (configTypeEnum4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("configTypeEnum");
                            throw null;
                        }
                        // An unset configTypeEnum throws UninitializedPropertyAccessException
                        // here, and neither catch clause handles it, so it propagates with
                        // progress still showing.
                        configViewModel.startConfigurationWithFile(configTypeEnum4, file2, ((EditConfigParamActivity) activity).controllerInfo);
                        ((EditConfigParamActivity) activity).loadFunctionData();
                        viewModule.dismissProgress();
                        ((EditConfigParamActivity) activity).saving = false;
                        ListPageBinding listPageBinding18 = ((EditConfigParamActivity) activity).binding;
                        if (listPageBinding18 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((ImageView) listPageBinding18.statusHolder.statusIcon).setVisibility(0);
                        // hasPendingSave works as a one-shot flag: when it is set, this success is
                        // taken silently and the flag is cleared; otherwise the completion alert
                        // is shown.
                        if (((EditConfigParamActivity) activity).hasPendingSave) {
                            ((EditConfigParamActivity) activity).hasPendingSave = false;
                        } else {
                            EditConfigParamActivity editConfigParamActivity3 = (EditConfigParamActivity) activity;
                            String string7 = editConfigParamActivity3.getString(2131820899);
                            Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
                            String string8 = editConfigParamActivity3.getString(2131821038);
                            Intrinsics.checkNotNullExpressionValue(string8, "getString(...)");
                            BluetoothActivity.showAlertDialogForActivity$default((BluetoothActivity) activity, string7, string8, null, null, null, 60);
                        }
                    }
                } catch (IndexOutOfBoundsException e) {
                    viewModule.dismissProgress();
                    ((EditConfigParamActivity) activity).saving = false;
                    Logger2 logger210 = Logger2.INSTANCE;
                    Logger2.logError("Exception", "Error while uploading data " + e.getLocalizedMessage());
                    String string9 = ((EditConfigParamActivity) activity).getString(2131820718);
                    Intrinsics.checkNotNullExpressionValue(string9, "getString(...)");
                    String string10 = ((EditConfigParamActivity) activity).getString(2131821041);
                    Intrinsics.checkNotNullExpressionValue(string10, "getString(...)");
                    BluetoothActivity.showAlertDialogForActivity$default((BluetoothActivity) activity, string9, string10, null, null, null, 60);
                } catch (FileNotFoundException e2) {
                    viewModule.dismissProgress();
                    ((EditConfigParamActivity) activity).saving = false;
                    Logger2 logger211 = Logger2.INSTANCE;
                    Logger2.logError("Exception", "File not found " + e2.getLocalizedMessage());
                    String string11 = ((EditConfigParamActivity) activity).getString(2131820718);
                    Intrinsics.checkNotNullExpressionValue(string11, "getString(...)");
                    String string12 = ((EditConfigParamActivity) activity).getString(2131821041);
                    Intrinsics.checkNotNullExpressionValue(string12, "getString(...)");
                    BluetoothActivity.showAlertDialogForActivity$default((BluetoothActivity) activity, string11, string12, null, null, null, 60);
                }
                return unit;
            default:
                // Every mode outside 0 to 12 lands here; the value's field a is read as the alert
                // title, so it must hold a String.
                N2.d_2 codeLabel3 = (N2.d_2) it;
                int i13 = EditConfigParamActivity.DEFAULT_INDEX;
                ((EditConfigParamActivity) activity).progressController.dismissProgress();
                ((EditConfigParamActivity) activity).saving = false;
                String title = (String) codeLabel3.a;
                String message = ((EditConfigParamActivity) activity).getString(2131821041);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                ((EditConfigParamActivity) activity).showAlertDialog(title, message, "Continue", new DeferredAction((EditConfigParamActivity) activity, 2, codeLabel3), "Cancel", new EditConfigActionCallable((EditConfigParamActivity) activity, 4));
                return unit;
        }
    }
}
