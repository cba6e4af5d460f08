/*
 * Routes menu selections and activity results to one of several screens, chosen by the type number
 * given with the owner object. On the menu path, a() either switches tabs inside
 * DashBoardContainerActivity (type 3) or, from DashboardFragment, starts that activity with the
 * chosen tab as an extra. The result path handles a permission result on HomeActivity, a
 * function-updated flag on ConfigListActivity, importing a .cvt file for EvdeVelFragment, and
 * copying a .bin firmware file for UpgradeFragment. Each branch casts owner to its own class, so
 * type and owner must match or the cast throws ClassCastException.
 */
package app.ble;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.Toast;

import app.dashboard.DashboardFragment;
import app.dashboard.DrcDashboardFragment;
import app.dfu.ReadFirmwareVersionAction;
import app.dfu.FirmwareUpgradeViewModel;
import app.dfu.UpgradeFragment;
import app.dialog.AlertDialogBuilder;
import app.io.files.FileUtils;
import app.io.files.Logger2;
import app.util.BinaryUtils;
import evdevel.EvdeVelFragment;

import com.honeywell.easyset.R;
import com.honeywell.easyset.dashboard.DashBoardContainerActivity;
import com.honeywell.easyset.dashboard.commonConfig.ui.ConfigListActivity;
import com.honeywell.easyset.home.HomeActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.Locale;

import kotlin.io.ByteStreamsKt;
import kotlin.io.ConstantsKt;

/**
 * Both entry points share one type numbering, so a type handled in one method still reaches the
 * other method's default branch if that method is called.
 */
public final class ResultDispatcher implements androidx.activity.result.ActivityResultCallback, l1.i {
    public final int type;
    /**
     * Cast in each branch to the activity or fragment that the type selects; it stays referenced
     * for as long as this dispatcher does.
     */
    public final Object owner;

    public ResultDispatcher(int i, Object obj) {
        this.type = i;
        this.owner = obj;
    }

    /**
     * Type 3 treats owner as DashBoardContainerActivity; every other type, including 0, 5 and 6
     * used by onActivityResult, is cast to DashboardFragment here.
     */
    @Override
    public void a(MenuItem it) {
        Object target = this.owner;
        switch (this.type) {
            case 3: {
                int i = DashBoardContainerActivity.defaultIndex;
                DashBoardContainerActivity containerActivity = (DashBoardContainerActivity) target;
                Z2.h.e(it, "it");
                // Tapping the current item again does not reload its tab, but its id is stored
                // either way. For example, if ONLINE is tapped twice, only the first tap calls
                // showTabFragment.
                if (containerActivity.lastSelectedIndex != it.getItemId()) {
                    switch (it.getItemId()) {
                        case R.id.tab_download /* 2131296584 */:
                            containerActivity.showTabFragment("DOWNLOAD");
                            break;
                        case R.id.tab_maintenance /* 2131296796 */:
                            containerActivity.showTabFragment("MAINTENANCE");
                            break;
                        case R.id.tab_offline /* 2131296886 */:
                            containerActivity.showTabFragment("OFFLINE");
                            break;
                        case R.id.tab_online /* 2131296889 */:
                            containerActivity.showTabFragment("ONLINE");
                            break;
                        case R.id.tab_upload /* 2131297119 */:
                            containerActivity.showTabFragment("UPLOAD");
                            break;
                        // Items outside the five tab ids switch nothing, but they still become the
                        // last selected index.
                        default:
                            break;
                    }
                }
                containerActivity.lastSelectedIndex = it.getItemId();
                return;
            }
            default: {
                DashboardFragment fragment = (DashboardFragment) target;
                Z2.h.e(fragment, "this$0");
                Z2.h.e(it, "it");
                DrcDashboardFragment dashboardFragment = fragment.drcFragment;
                if (dashboardFragment != null) {
                    // Clears DRC dashboard data before starting the container activity; this is
                    // skipped when drcFragment is null.
                    dashboardFragment.requireViewModel().resetDrcData();
                }
                it.setCheckable(false);
                Intent intent = new Intent(fragment.o(), DashBoardContainerActivity.class);
                switch (it.getItemId()) {
                    case R.id.tab_download /* 2131296584 */:
                        // The container activity gets the tab under the key selected_tab, using
                        // the same names that showTabFragment takes; an unknown item starts it
                        // with no tab extra.
                        intent.putExtra("selected_tab", "DOWNLOAD");
                        break;
                    case R.id.tab_maintenance /* 2131296796 */:
                        intent.putExtra("selected_tab", "MAINTENANCE");
                        break;
                    case R.id.tab_offline /* 2131296886 */:
                        intent.putExtra("selected_tab", "OFFLINE");
                        break;
                    case R.id.tab_online /* 2131296889 */:
                        intent.putExtra("selected_tab", "ONLINE");
                        break;
                    case R.id.tab_upload /* 2131297119 */:
                        intent.putExtra("selected_tab", "UPLOAD");
                        break;
                    default:
                        break;
                }
                fragment.a0(intent);
                return;
            }
        }
    }

    /**
     * Types 0, 5 and 6 have their own branches; every other type, 3 included, is treated as
     * UpgradeFragment.
     */
    @Override
    public void onActivityResult(Object result) {
        try {
            Uri uri = null;
            Object target = this.owner;
            switch (this.type) {
                case 0: {
                    androidx.activity.result.ActivityResult it = (androidx.activity.result.ActivityResult) result;
                    int i = HomeActivity.defaultCode;
                    HomeActivity homeActivity = (HomeActivity) target;
                    Z2.h.e(homeActivity, "this$0");
                    Z2.h.e(it, "it");
                    // -1 is Activity.RESULT_OK; any other code leaves the screen unchanged and
                    // shows no toast.
                    if (it.getResultCode() == -1) {
                        Toast.makeText(homeActivity, homeActivity.getString(R.string.permission_granted), 0).show();
                        // The scan fragment is told it is ready only if deviceListFragment is
                        // already set; otherwise only the toast appears.
                        ScanFragment deviceFragment = homeActivity.deviceListFragment;
                        if (deviceFragment != null) {
                            deviceFragment.onReady();
                        }
                    }
                    return;
                }
                case 5: {
                    androidx.activity.result.ActivityResult it = (androidx.activity.result.ActivityResult) result;
                    int i = ConfigListActivity.requestCode;
                    ConfigListActivity configListActivity = (ConfigListActivity) target;
                    Z2.h.e(configListActivity, "this$0");
                    Z2.h.e(it, "it");
                    // The success code here is 200, not RESULT_OK, so the flag is read only when
                    // the called activity finishes with 200; a missing extra sets the flag to
                    // false, and a null data intent leaves it unchanged.
                    if (it.getResultCode() == 200) {
                        Intent intent = it.getData();
                        if (intent != null) {
                            configListActivity.functionUpdated = intent.getBooleanExtra("IS_FUNCTION_UPDATED", false);
                        }
                    }
                    return;
                }
                case 6: {
                    androidx.activity.result.ActivityResult it = (androidx.activity.result.ActivityResult) result;
                    EvdeVelFragment fragment = (EvdeVelFragment) target;
                    Z2.h.e(it, "it");
                    // Only an OK result starts the import; the loading dialog from
                    // deviceModelHolder is shown first, and each path below that returns normally
                    // dismisses it.
                    if (it.getResultCode() == -1) {
                        Context context = fragment.V();
                        AlertDialogBuilder deviceModelHolder = fragment.deviceModelHolder;
                        deviceModelHolder.showLoading(context, " Importing CVT");
                        Intent data = it.getData();
                        Z2.h.b(data);
                        Uri selectedUri = data.getData();
                        Z2.h.b(selectedUri);
                        Cursor cursor = null;
                        String fileName;
                        try {
                            // Reads the picked document's display name from the first row's
                            // _display_name column.
                            cursor = fragment.U().getContentResolver().query(selectedUri, null, null, null, null);
                            Z2.h.b(cursor);
                            fileName = cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndex("_display_name")) : null;
                            // No row or no name ends the import with an exception; the catch below
                            // closes the cursor before rethrowing.
                            if (fileName == null) {
                                Z2.h.h("result");
                                throw null;
                            }
                        } catch (Throwable e) {
                            // If the failure came before a cursor existed, a new exception is
                            // thrown in place of the original one.
                            if (cursor == null) {
                                Z2.h.h("cursor");
                                throw null;
                            }
                            cursor.close();
                            throw e;
                        }
                        cursor.close();
                        // The name check ignores letter case: the name is lowercased with
                        // Locale.ROOT so the result does not depend on the device language.
                        // Plant.CVT passes, while plant.txt goes to the error dialog below.
                        if (fileName.length() > 0) {
                            String lowerCase = fileName.toLowerCase(Locale.ROOT);
                            Z2.h.d(lowerCase, "toLowerCase(...)");
                            if (lowerCase.endsWith(".cvt")) {
                                // Prefers the single URI from getData and falls back to the first
                                // ClipData item. With neither, uri stays null and no file is
                                // saved, yet the selection is still restored and the dialog
                                // dismissed, with no error shown.
                                if (data.getData() != null) {
                                    uri = data.getData();
                                    Z2.h.b(uri);
                                } else if (data.getClipData() != null) {
                                    ClipData clipData = data.getClipData();
                                    Z2.h.b(clipData);
                                    if (clipData.getItemCount() > 0) {
                                        ClipData clipData2 = data.getClipData();
                                        Z2.h.b(clipData2);
                                        uri = clipData2.getItemAt(0).getUri();
                                    }
                                }
                                if (uri != null) {
                                    Logger2.debug("EvdeVelFragment", "saveFileInAppFolder selected file URI: " + uri);
                                    InputStream openInputStream = fragment.U().getContentResolver().openInputStream(uri);
                                    if (openInputStream != null) {
                                        try {
                                        // Starts the buffer at available() bytes but never below
                                        // 8192: an estimate of 20000 gives 20000 and an estimate
                                        // of 0 gives 8192; the buffer still grows if the stream is
                                        // longer.
                                        int bufferSize = Math.max(8192, openInputStream.available());
                                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(bufferSize);
                                        ByteStreamsKt.copyTo(openInputStream, byteArrayOutputStream, ConstantsKt.DEFAULT_BUFFER_SIZE);
                                        byte[] byteArray = byteArrayOutputStream.toByteArray();
                                        Z2.h.d(byteArray, "toByteArray(...)");
                                        try {
                                            // setFileSaved(true) runs only after saveFile returns;
                                            // an ArrayIndexOutOfBoundsException from saving
                                            // becomes the file error dialog instead of
                                            // propagating.
                                            fragment.getViewModel().saveFile(fileName, byteArray);
                                            fragment.getViewModel().setFileSaved(true);
                                        } catch (ArrayIndexOutOfBoundsException e) {
                                            Context errorContext = fragment.V();
                                            String title = fragment.r().getString(R.string.file_error_title);
                                            Z2.h.d(title, "getString(...)");
                                            String body = fragment.r().getString(R.string.file_error_body);
                                            Z2.h.d(body, "getString(...)");
                                            String ok = fragment.r().getString(R.string.ok);
                                            Z2.h.d(ok, "getString(...)");
                                            AlertDialogBuilder.show$default(fragment.deviceTypeHolder, errorContext, title, body, ok, null, null, 96);
                                        }
                                        } finally {
                                            // The stream is closed whether saving succeeds, shows
                                            // the error dialog or throws.
                                            openInputStream.close();
                                        }
                                    }
                                }
                                // Copies the fragment's selectedIndex into the view model and
                                // closes the loading dialog on the .cvt path, whether or not a
                                // file was saved.
                                fragment.getViewModel().setSelectedIndex(fragment.selectedIndex);
                                deviceModelHolder.dismiss();
                                return;
                            }
                        }
                        // Reached for an empty name or a name without the .cvt ending; the error
                        // goes through deviceTypeHolder, a different holder from the one showing
                        // the loading dialog.
                        Context errorContext = fragment.V();
                        String title = fragment.r().getString(R.string.file_error_title);
                        Z2.h.d(title, "getString(...)");
                        String body = fragment.r().getString(R.string.file_error_body);
                        Z2.h.d(body, "getString(...)");
                        String ok = fragment.r().getString(R.string.ok);
                        Z2.h.d(ok, "getString(...)");
                        AlertDialogBuilder.show$default(fragment.deviceTypeHolder, errorContext, title, body, ok, null, null, 96);
                        g.i hostActivity = fragment.m();
                        // The keyboard is hidden only while the fragment has a host activity.
                        if (hostActivity != null) {
                            BinaryUtils.hideKeyboard(hostActivity);
                        }
                        fragment.getViewModel().setSelectedIndex(fragment.selectedIndex);
                        deviceModelHolder.dismiss();
                        return;
                    }
                    return;
                }
                default: {
                    androidx.activity.result.ActivityResult it = (androidx.activity.result.ActivityResult) result;
                    UpgradeFragment fragment = (UpgradeFragment) target;
                    Z2.h.e(it, "it");
                    if (it.getResultCode() == -1) {
                        // Only an OK result is handled. The chosen file is copied to FOTA.bin in
                        // the bin folder under the app folder path, e.g. <appFolder>/bin/FOTA.bin,
                        // whatever the picked file was called.
                        Intent data = it.getData();
                        Z2.h.b(data);
                        String basePath = FileUtils.folderPath;
                        String folderPath = FileUtils.getAppFolderPath();
                        File binFolder = new File(folderPath, "bin");
                        Uri selectedUri = data.getData();
                        Z2.h.b(selectedUri);
                        Cursor cursor = null;
                        String fileName;
                        try {
                            cursor = fragment.U().getContentResolver().query(selectedUri, null, null, null, null);
                            Z2.h.b(cursor);
                            fileName = cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndex("_display_name")) : null;
                            // The display-name lookup and cursor handling match the .cvt branch
                            // above.
                            if (fileName == null) {
                                Z2.h.h("result");
                                throw null;
                            }
                        } catch (Throwable e) {
                            if (cursor == null) {
                                Z2.h.h("cursor");
                                throw null;
                            }
                            cursor.close();
                            throw e;
                        }
                        cursor.close();
                        if (fileName.length() > 0) {
                            String lowerCase = fileName.toLowerCase(Locale.ROOT);
                            Z2.h.d(lowerCase, "toLowerCase(...)");
                            // Only names ending in .bin, in any letter case, are copied; all
                            // others get the error dialog below.
                            if (lowerCase.endsWith(".bin")) {
                                File firmwareFile = new File(binFolder, "FOTA.bin");
                                Uri fileUri;
                                if (data.getData() != null) {
                                    fileUri = data.getData();
                                    Z2.h.b(fileUri);
                                } else if (data.getClipData() != null) {
                                    ClipData clipData = data.getClipData();
                                    Z2.h.b(clipData);
                                    if (clipData.getItemCount() > 0) {
                                        ClipData clipData2 = data.getClipData();
                                        Z2.h.b(clipData2);
                                        fileUri = clipData2.getItemAt(0).getUri();
                                    } else {
                                        fileUri = null;
                                    }
                                } else {
                                    fileUri = null;
                                }
                                // With no usable URI or no stream, the method returns without
                                // copying, without an error dialog and without reading a version.
                                if (fileUri != null) {
                                    InputStream openInputStream = fragment.U().getContentResolver().openInputStream(fileUri);
                                    if (openInputStream != null) {
                                        // The copy result is only logged; the version read below
                                        // starts whether copyStreamToFile reported true or false.
                                        boolean copyStreamToFile = FileUtils.copyStreamToFile(openInputStream, firmwareFile);
                                        Logger2.verbose("File copy",
                                                "Copied to " + firmwareFile.getAbsolutePath() + " " + copyStreamToFile + " ");
                                        FirmwareUpgradeViewModel viewModel = fragment.viewModel;
                                        // viewModel must be set by the time a file is picked; if
                                        // it is null, the method ends with an exception after the
                                        // file has already been copied.
                                        if (viewModel == null) {
                                            Z2.h.h("viewModel");
                                            throw null;
                                        }
                                        // Passes a ReadFirmwareVersionAction for this view model
                                        // to h3.t_2.j together with the view model's scope.
                                        h3.t_2.j(viewModel.scope, null, new ReadFirmwareVersionAction(viewModel, null), 3);
                                        return;
                                    }
                                }
                                return;
                            }
                        }
                        Context errorContext = fragment.V();
                        String title = fragment.r().getString(R.string.file_error_title);
                        Z2.h.d(title, "getString(...)");
                        // The error body uses a different string resource from the .cvt branch,
                        // while the title and button text are the same.
                        String body = fragment.r().getString(2131820999);
                        Z2.h.d(body, "getString(...)");
                        String ok = fragment.r().getString(R.string.ok);
                        Z2.h.d(ok, "getString(...)");
                        AlertDialogBuilder.show$default(fragment.alertDialog, errorContext, title, body, ok, null, null, 96);
                        g.i hostActivity = fragment.m();
                        if (hostActivity != null) {
                            BinaryUtils.hideKeyboard(hostActivity);
                        }
                        return;
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Every throwable leaves onActivityResult unchanged, including checked ones such as
            // I/O errors from the content resolver; the throw keyword is there for the compiler,
            // since rethrow never returns.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable itself is thrown; the
        // RuntimeException return type exists only so callers can write throw rethrow(...).
        throw (T) thrown;
    }
}
