/*
 * Runs one of several screen callbacks, chosen by the integer type, using two captured objects
 * held in firstArg and secondArg. What each slot holds depends on the branch: some branches take a
 * file name string in firstArg and the screen in secondArg, while others take the screen first and
 * a list, file, continuation or coroutine scope second. Each branch casts its slots without
 * checking, so the caller must pair a type with arguments of the matching runtime classes or
 * invoke() throws ClassCastException. Each branch that completes returns Unit.INSTANCE.
 */
package launcher.actions;

import N2.d_2;

import kotlin.Unit;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.io.FilesKt;

import app.ble.ItemAdapter;

import app.ble2.AppPrefs;

import app.bluetooth.BleConnection;

import app.configuration.ConfigurationViewModel;

import app.download.DownloadRefreshCoroutine;

import app.io.files.FileUtils;

import app.io.files.Logger2;

import app.savefile.SaveFileDialogFragment;

import app.ui.binding.SaveFileDialogBinding;

import app.uploadconfig.UploadConfigFragment;

import com.honeywell.easyset.dashboard.commonConfig.ui.ConfigListActivity;
import com.honeywell.easyset.dashboard.commonConfig.ui.EditConfigParamActivity;
import com.honeywell.easyset.downloads.DownloadsActivity;
import com.honeywell.easyset.launcher.LauncherActivity;

import app.enums.ConfigTypeEnum;

import kotlin.text.StringsKt;

import h3.t_2;

import ui.onlineconfig.OnlineConfigFragment;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/** Callbacks holding two captured values, selected by {@link #type}. */
public final class DeferredAction implements Function0 {
    /**
     * Selects the branch in invoke(): values 0 to 8 have their own cases, and any other value runs
     * the default branch, which expects a DownloadsActivity and a CoroutineScope.
     */
    public final int type;
    public final Object firstArg;
    public final Object secondArg;

    /**
     * Stores the arguments exactly in the slots named, so the caller decides which object lands in
     * firstArg.
     */
    public DeferredAction(Object firstArg, int type, Object secondArg) {
        this.type = type;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * Puts the string in firstArg and obj in secondArg. This is the layout that cases 0, 1, 3, 4,
     * 5 and 6 read: key or file name first, screen second.
     */
    public DeferredAction(Object obj, String str, int type) {
        this.type = type;
        this.secondArg = obj;
        this.firstArg = str;
    }

    @Override
    public final Object invoke() {
        // The editor stays null when AppPrefs.preferences is null, so the flag write is skipped
        // instead of throwing.
        SharedPreferences.Editor editor = null;
        Unit unit = Unit.INSTANCE;
        switch (this.type) {
            case 0: {
                int code = LauncherActivity.DEFAULT_CODE;
                String key = (String) this.firstArg;
                LauncherActivity launcherActivity = (LauncherActivity) this.secondArg;
                SharedPreferences preferences = AppPrefs.preferences;
                // Case 0 stores true under the captured key. apply() writes in the background, and
                // the home redirect below is scheduled whether or not anything was written.
                if (preferences != null) {
                    editor = preferences.edit();
                    editor.putBoolean(key, true);
                }
                if (editor != null) {
                    editor.apply();
                }
                // The redirect is posted to the main looper with a 200 ms delay, so it runs on the
                // UI thread after this callback has returned.
                new Handler(Looper.getMainLooper()).postDelayed(new HomeRedirectTask(launcherActivity, 2), 200L);
                return unit;
            }
            case 1: {
                int code = ConfigListActivity.DEFAULT_CODE;
                ConfigListActivity configListActivity = (ConfigListActivity) this.secondArg;
                String fileName = (String) this.firstArg;
                // Fails at once if the captured name is null, before the view model is touched.
                Intrinsics.checkNotNullParameter(fileName, "$fileName");
                configListActivity.getViewModel().loadFile(fileName, true);
                return unit;
            }
            case 2: {
                int code = EditConfigParamActivity.DEFAULT_INDEX;
                EditConfigParamActivity editConfigParamActivity = (EditConfigParamActivity) this.firstArg;
                Intrinsics.checkNotNullParameter(editConfigParamActivity, "this$0");
                // Marks the screen confirmed and shows progress with a string resource. It then
                // runs the Function0 stored in field b of the captured d_2 object.
                editConfigParamActivity.isConfirmed = true;
                String message = editConfigParamActivity.getString(2131820900);
                editConfigParamActivity.progressController.show(editConfigParamActivity, message);
                ((Function0) ((d_2) this.secondArg).b).invoke();
                return unit;
            }
            case 3: {
                int code = EditConfigParamActivity.DEFAULT_INDEX;
                EditConfigParamActivity editConfigParamActivity = (EditConfigParamActivity) this.secondArg;
                String fileName = (String) this.firstArg;
                Intrinsics.checkNotNullParameter(fileName, "$fileName");
                // Logs the action and then saves under the OFFLINE type, using the captured name
                // and the flag true.
                Logger2.log("Configurations", "Save As clicked on offline functions");
                editConfigParamActivity.saveConfiguration(ConfigTypeEnum.OFFLINE, fileName, true);
                return unit;
            }
            case 4: {
                OnlineConfigFragment onlineConfigFragment = (OnlineConfigFragment) this.secondArg;
                Intrinsics.checkNotNullParameter(onlineConfigFragment, "this$0");
                String fileName = (String) this.firstArg;
                Intrinsics.checkNotNullParameter(fileName, "$fileName");
                // Same as case 1, but the load goes through the fragment's config state rather
                // than a view model.
                onlineConfigFragment.getConfigState().loadFile(fileName, true);
                return unit;
            }
            case 5: {
                SaveFileDialogFragment saveFileDialogFragment = (SaveFileDialogFragment) this.secondArg;
                Intrinsics.checkNotNullParameter(saveFileDialogFragment, "this$0");
                String fileName = (String) this.firstArg;
                Intrinsics.checkNotNullParameter(fileName, "$fileName");
                // Both the captured name and the text typed into the input field are trimmed
                // before being handed to fileSaver with TRUE. For example, "  site.cfg " becomes
                // "site.cfg".
                String trimmedName = StringsKt.trim(fileName).toString();
                SaveFileDialogBinding saveFileDialogBinding = saveFileDialogFragment.binding;
                if (saveFileDialogBinding != null) {
                    saveFileDialogFragment.fileSaver.invoke(trimmedName, StringsKt.trim(saveFileDialogBinding.inputField.getText().toString()).toString(), Boolean.TRUE);
                    return unit;
                }
                // Runs only when the binding was never set. This Kotlin intrinsic always throws,
                // so the following throw is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            case 6: {
                UploadConfigFragment uploadConfigFragment = (UploadConfigFragment) this.secondArg;
                Intrinsics.checkNotNullParameter(uploadConfigFragment, "this$0");
                String fileName = (String) this.firstArg;
                Intrinsics.checkNotNullParameter(fileName, "$fileName");
                uploadConfigFragment.getViewModel().loadFile(fileName, true);
                return unit;
            }
            case 7: {
                int code = DownloadsActivity.DEFAULT_FLAG;
                // In this case the slots are reversed: the activity is in firstArg and the list of
                // configurations to save is in secondArg.
                DownloadsActivity downloadsActivity = (DownloadsActivity) this.firstArg;
                Intrinsics.checkNotNullParameter(downloadsActivity, "this$0");
                ArrayList configs = (ArrayList) this.secondArg;
                downloadsActivity.dialogHelper.show(downloadsActivity, null);
                // Locale.US keeps the digits ASCII whatever the device locale is. A file named
                // setup.json gives "setup " followed by day-month-year and hour:minute.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.US);
                File file = downloadsActivity.selectedFile;
                // selectedFile must have been set on the activity before this callback runs;
                // otherwise an UninitializedPropertyAccessException is thrown after the dialog is
                // already shown.
                if (file == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedFile");
                    throw null;
                }
                // Name the saved configuration after the file plus the current time
                String configName = FilesKt.getNameWithoutExtension(file) + " " + simpleDateFormat.format(Calendar.getInstance().getTime());
                ConfigurationViewModel viewModel = downloadsActivity.getViewModel();
                ConfigTypeEnum configTypeEnum = ConfigTypeEnum.OFFLINE;
                BleConnection.INSTANCE.getClass();
                // The configuration is stored with whatever BleConnection.lastVersion holds at
                // this moment.
                viewModel.saveConfiguration(configTypeEnum, configs, BleConnection.lastVersion, configName, true);
                return unit;
            }
            case 8: {
                int code = DownloadsActivity.DEFAULT_FLAG;
                // Case 8 deletes the captured file and then rebuilds the adapter's list from what
                // is left in the "downloads" folder.
                File file = (File) this.firstArg;
                Intrinsics.checkNotNullParameter(file, "$file");
                DownloadsActivity downloadsActivity = (DownloadsActivity) this.secondArg;
                String folderPath = FileUtils.folderPath;
                // The result of delete() is not checked. If deletion fails, the file is still
                // listed by the reload below.
                if (file.exists()) {
                    file.delete();
                }
                // Reload the remaining downloads into the list
                File[] files = new File(FileUtils.getFolderPath(), "downloads").listFiles();
                // listFiles() returns null when the folder is missing or cannot be read; that case
                // gives an empty list instead of a NullPointerException.
                ArrayList remaining = files != null ? new ArrayList(Arrays.asList(files)) : new ArrayList();
                ItemAdapter itemAdapter = downloadsActivity.adapter;
                if (itemAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedFilesListAdapter");
                    throw null;
                }
                // The adapter's primary list is cleared and refilled in place, so the adapter
                // keeps the same list object. c() is then called on the adapter.
                ArrayList items = (ArrayList) itemAdapter.primary;
                items.clear();
                items.addAll(remaining);
                itemAdapter.c();
                return unit;
            }
            default: {
                // The default branch shows the dialog and then passes the captured scope, a new
                // DownloadRefreshCoroutine for this activity, and 3 to t_2.j.
                DownloadsActivity downloadsActivity = (DownloadsActivity) this.firstArg;
                downloadsActivity.dialogHelper.show(downloadsActivity, null);
                DownloadRefreshCoroutine downloadRefreshCoroutine = new DownloadRefreshCoroutine(downloadsActivity, null);
                t_2.j((kotlinx.coroutines.CoroutineScope) this.secondArg, null, downloadRefreshCoroutine, 3);
                return unit;
            }
        }
    }
}
