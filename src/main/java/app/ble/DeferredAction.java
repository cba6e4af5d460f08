/*
 * Wraps several no-argument callbacks in one Function0. invoke casts payload to the type its
 * caseId expects and acts on it. Case 0 sets a boolean preference to true, case 1 runs a nested
 * callback, case 2 hands the payload back, and case 3 deletes the selected config version file and
 * reloads the versions. Case 4 disables both online-config buttons, and any other id resets the
 * upload screen. If caseId and payload type do not match, invoke fails with ClassCastException
 * when it runs, not when the object is built.
 */
package app.ble;

import android.content.SharedPreferences;
import androidx.viewbinding.ViewBinding;

import com.honeywell.easyset.UDCApplication;

import app.ble2.ActionResult;
import app.ble2.AppPrefs;
import app.config.ui.ConfigVersionFragment;
import app.io.files.FileUtils;
import app.ui.binding.FragmentOnlineConfigBinding;
import ui.onlineconfig.OnlineConfigFragment;
import app.uploadconfig.UploadConfigFragment;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.config.sync.DownloadConfigViewModel;

import java.io.File;
import java.util.ArrayList;

// Deferred actions on the given payload, selected by caseId.
public final class DeferredAction implements Function0 {
    /**
     * Chooses the branch in invoke. Ids 0 to 4 have their own cases, and every other value,
     * negative ones included, falls to the upload-screen reset.
     */
    public final int caseId;
    /**
     * Its type depends on caseId: a String key for 0, a Function0 or null for 1, the application
     * object for 2, and fragment instances for 3, 4 and the default.
     */
    public final Object payload;

    public DeferredAction(int caseId, Object obj) {
        this.caseId = caseId;
        this.payload = obj;
    }

    @Override
    public final Object invoke() {
        // Returned by every branch except case 2.
        Unit unit = Unit.INSTANCE;
        Object obj = this.payload;
        switch (this.caseId) {
            case 0:
                String key = (String) obj;
                SharedPreferences preferences = AppPrefs.preferences;
                // While AppPrefs.preferences is still null, no editor is made, the key is not
                // written and the case still returns Unit.
                SharedPreferences.Editor edit = preferences != null ? preferences.edit() : null;
                if (edit != null) {
                    edit.putBoolean(key, true);
                }
                if (edit != null) {
                    // apply writes the change in the background and reports no failure to this
                    // code.
                    edit.apply();
                }
                return unit;
            case 1:
                Function0 function0 = (Function0) obj;
                // A null nested callback is skipped instead of failing.
                if (function0 != null) {
                    function0.invoke();
                    return unit;
                }
                return unit;
            case 2:
                // The only branch that returns the payload itself instead of Unit.
                return (UDCApplication) obj;
            case 3:
                ConfigVersionFragment configVersionFragment = (ConfigVersionFragment) obj;
                Intrinsics.checkNotNullParameter(configVersionFragment, "this$0");
                DownloadConfigViewModel configViewModel = configVersionFragment.getViewModel();
                // selectedDeviceType indexes the names in folderData, and selectedFileType indexes
                // the names in versionListData.
                int configPosition = configVersionFragment.selectedDeviceType;
                int versionPosition = configVersionFragment.selectedFileType;
                ActionResult actionResult = (ActionResult) configViewModel.folderData.getValue();
                ArrayList configNames = actionResult != null ? (ArrayList) actionResult.data : null;
                // getOrNull gives null for an index outside the list, so a position of 5 in a
                // two-name list ends this case with nothing deleted.
                String configName = configNames != null ? (String) CollectionsKt.getOrNull(configNames, configPosition) : null;
                if (configName != null) {
                    // The folder is derived from the selected name, e.g. a name N gives
                    // documents/config/versions/ followed by baseName(N), then N, then CVT.
                    File folder = FileUtils.getSubFile(FileUtils.getNestedFile("documents/config/versions/" + FileUtils.baseName(configName), configName), "CVT");
                    ActionResult actionResult2 = (ActionResult) configViewModel.versionListData.getValue();
                    ArrayList versionNames = actionResult2 != null ? (ArrayList) actionResult2.data : null;
                    String versionName = versionNames != null ? (String) CollectionsKt.getOrNull(versionNames, versionPosition) : null;
                    if (versionName != null) {
                        File file = new File(folder, versionName);
                        // loadVersions(false) runs only when the file existed before the delete
                        // attempt, and it runs whatever delete returns.
                        if (file.exists()) {
                            if (file.exists()) {
                                file.delete();
                            }
                            configViewModel.loadVersions(false);
                        }
                    }
                }
                return unit;
            case 4:
                OnlineConfigFragment onlineConfigFragment = (OnlineConfigFragment) obj;
                Intrinsics.checkNotNullParameter(onlineConfigFragment, "this$0");
                ViewBinding primaryBinding = onlineConfigFragment.binding;
                // Throws NullPointerException if binding is null when this runs, before any button
                // is touched.
                Intrinsics.checkNotNull(primaryBinding);
                ((FragmentOnlineConfigBinding) primaryBinding).primaryButton.setEnabled(false);
                ViewBinding secondaryBinding = onlineConfigFragment.binding;
                Intrinsics.checkNotNull(secondaryBinding);
                ((FragmentOnlineConfigBinding) secondaryBinding).secondaryButton.setEnabled(false);
                // Runs only after both buttons are disabled.
                onlineConfigFragment.resetProgress();
                return unit;
            default:
                // Reached for every caseId outside 0 to 4.
                UploadConfigFragment uploadConfigFragment = (UploadConfigFragment) obj;
                Intrinsics.checkNotNullParameter(uploadConfigFragment, "this$0");
                uploadConfigFragment.resetUi();
                return unit;
        }
    }
}
