/*
 * Gathers the scan screen's button callbacks into one Function0 that holds the owning ScanFragment
 * and branches on caseId. Case 0 opens this app's page in system settings. Case 1 shows an alert
 * whose action is another FragmentAction with id 5, and case 2 starts the forgot-password flow
 * behind a progress dialog. Cases 3 and 4 open ChangePasswordActivity with FORCEPASSWORD 0 or 1,
 * and the default calls finish() on what U() returns. invoke always returns Unit.INSTANCE.
 */
package app.ble;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.honeywell.easyset.changepassowrd.ChangePasswordActivity;

import app.dialog.AlertDialogBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import res.RemoteSlot;

// Dialog button actions of the scan screen, selected by caseId.
public final class FragmentAction implements Function0 {
    /**
     * Ids 0 to 4 have their own branch, and any other value, 5 included, reaches the default.
     */
    public final int caseId;
    public final ScanFragment owner;

    public FragmentAction(ScanFragment scanFragment, int caseId) {
        this.caseId = caseId;
        this.owner = scanFragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        ScanFragment scanFragment = this.owner;
        switch (this.caseId) {
            case 0:
                Intrinsics.checkNotNullParameter(scanFragment, "this$0");
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.addCategory("android.intent.category.DEFAULT");
                Context context = scanFragment.V();
                // The package: scheme plus this app's package name points the settings intent at
                // this app's details page.
                intent.setData(Uri.parse("package:" + context.getPackageName()));
                intent.addFlags(268435456);
                intent.addFlags(1073741824);
                intent.addFlags(8388608);
                scanFragment.a0(intent);
                // dialogShown is reset to false right after the settings intent is passed to a0.
                scanFragment.dialogShown = false;
                break;
            case 1:
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(10, false);
                // The alert's action is FragmentAction id 5, so its button runs the default branch
                // of this same switch.
                AlertDialogBuilder.showAlert(alertDialogBuilder, scanFragment.U(), RemoteSlot.requireString(scanFragment, 2131821020, "getString(...)"), RemoteSlot.requireString(scanFragment, 2131820770, "getString(...)"), RemoteSlot.requireString(scanFragment, 2131820836, "getString(...)"), new FragmentAction(scanFragment, 5), null, 96);
                break;
            case 2:
                Intrinsics.checkNotNullParameter(scanFragment, "this$0");
                Context progressContext = scanFragment.V();
                // The Initiating.. progress stays up until another handler dismisses
                // permissionDialog, as FragmentLambda cases 14, 15 and 19 do.
                scanFragment.permissionDialog.showProgress(progressContext, "Initiating..");
                ScanDeviceViewModel scanViewModel = scanFragment.getScanViewModel();
                scanViewModel.startForgotPassword();
                break;
            case 3:
                Intrinsics.checkNotNullParameter(scanFragment, "this$0");
                Intent intent2 = new Intent(scanFragment.V(), ChangePasswordActivity.class);
                // FragmentLambda case 11 uses this action for passwordState 0 and case 4 for any
                // other state, so the extra mirrors that choice: 0 here, 1 below.
                intent2.putExtra("FORCEPASSWORD", 0);
                scanFragment.a0(intent2);
                break;
            case 4:
                Intrinsics.checkNotNullParameter(scanFragment, "this$0");
                Intent intent3 = new Intent(scanFragment.V(), ChangePasswordActivity.class);
                intent3.putExtra("FORCEPASSWORD", 1);
                scanFragment.a0(intent3);
                break;
            default:
                // Reached through the case 1 alert's id 5 action, and through any other unlisted
                // id.
                Intrinsics.checkNotNullParameter(scanFragment, "this$0");
                scanFragment.U().finish();
                break;
        }
        return unit;
    }
}
