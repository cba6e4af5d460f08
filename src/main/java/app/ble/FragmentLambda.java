/*
 * Serves as the one-argument observer for many scan-screen events. The owning ScanFragment is
 * fixed at construction, and caseId decides how the incoming value is cast and handled. The
 * branches share fragment state. pendingRequest holds the password dialog made in case 9, on which
 * cases 0, 13, 19 and the default call b0(false, false). pendingCallback holds the connect dialog
 * made in case 7 and updated in case 8. permissionDialog is the progress dialog that cases 4, 13
 * and 14 show and most other cases dismiss, and dialog keeps the latest alert. Follow-up button
 * work is handed to FragmentAction instances. Every branch that completes returns Unit.INSTANCE.
 */
package app.ble;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.honeywell.easyset.ui.textview.BoldTextview;

import app.ble.connect.BleDeviceConnectDialog;
import app.ble.connect.PasswordDialogFragment;
import app.ui.binding.RecyclerBinding;
import app.util.BinaryUtils;
import app.ble.model.BleDevice;
import app.dialog.AlertDialogBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import res.RemoteSlot;

import java.util.List;

// Observers of the scan screen, selected by caseId.
public final class FragmentLambda implements Function1 {
    /**
     * Cases 0 to 19 are named. Any other value runs the default branch, which expects a Boolean.
     */
    public final int caseId;
    public final ScanFragment owner;

    public FragmentLambda(ScanFragment scanFragment, int caseId) {
        this.caseId = caseId;
        this.owner = scanFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Declared outside the switch because both case 15 and case 17 assign it.
        String errorTitle;
        Unit unit = Unit.INSTANCE;
        ScanFragment scanFragment = this.owner;
        switch (this.caseId) {
            case 0:
                // The Unit value is not used; only the arrival of the event matters.
                Unit closeEvent = (Unit) obj;
                Intrinsics.checkNotNullParameter(scanFragment, "this$0");
                b0.q_2 requestDialog = scanFragment.pendingRequest;
                if (requestDialog != null) {
                    requestDialog.b0(false, false);
                    break;
                }
                break;
            case 1:
                // Cases 1 and 2 ignore the Boolean's value, so true, false or null all start a
                // scan.
                Boolean scanRequested = (Boolean) obj;
                Intrinsics.checkNotNullParameter(scanFragment, "this$0");
                scanFragment.startBleScan();
                break;
            case 2:
                Boolean rescanRequested = (Boolean) obj;
                Intrinsics.checkNotNullParameter(scanFragment, "this$0");
                scanFragment.startBleScan();
                break;
            case 3:
                Unit scanEvent = (Unit) obj;
                Intrinsics.checkNotNullParameter(scanFragment, "this$0");
                // Unlike cases 1 and 2, a null event here throws before the scan starts.
                Intrinsics.checkNotNullParameter(scanEvent, "it");
                scanFragment.startBleScan();
                break;
            case 4:
                String pairedMessage = (String) obj;
                Intrinsics.checkNotNullParameter(scanFragment, "this$0");
                Intrinsics.checkNotNullParameter(pairedMessage, "pairedMessage");
                b0.q_2 pairingFragment;
                // An empty message shows Connecting... unless pendingRequest exists and z() is
                // true. Otherwise Success dismisses the progress, Disconnected dismisses it and
                // shows a toast, and any other text does nothing. For example, with an empty
                // message and pendingRequest non-null with z() true, the empty string matches
                // neither text, so nothing changes.
                if (pairedMessage.length() != 0 || ((pairingFragment = scanFragment.pendingRequest) != null && pairingFragment.z())) {
                    if (!pairedMessage.equals("Success")) {
                        if (pairedMessage.equals("Disconnected")) {
                            scanFragment.permissionDialog.dismiss();
                            Toast.makeText(scanFragment.V(), "Disconnected/Failed to connect", 0).show();
                            break;
                        }
                        break;
                    } else {
                        scanFragment.permissionDialog.dismiss();
                        break;
                    }
                } else {
                    scanFragment.permissionDialog.showProgress(scanFragment.V(), "Connecting...");
                    break;
                }
            case 5:
                ((Boolean) obj).booleanValue();
                Intrinsics.checkNotNullParameter(scanFragment, "this$0");
                scanFragment.permissionDialog.dismiss();
                // The message comes from a string resource and is shown with an empty title.
                String dialogMessage = scanFragment.s(2131820670);
                Intrinsics.checkNotNullExpressionValue(dialogMessage, "getString(...)");
                scanFragment.showMessageDialog("", dialogMessage);
                break;
            case 6:
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(scanFragment, "this$0");
                // The extra view gets visibility 0 only when the list is empty and the scan view
                // model is not busy; otherwise it gets 8. For example, an empty list that arrives
                // while isBusy is true keeps it at 8.
                RecyclerBinding binding = scanFragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((BoldTextview) binding.extra).setVisibility(list.isEmpty() && !scanFragment.getScanViewModel().isBusy ? 0 : 8);
                ItemAdapter itemAdapter = scanFragment.scanDeviceAdapter;
                if (itemAdapter != null) {
                    // The adapter keeps the given list reference instead of a copy, and then c()
                    // is called on it.
                    itemAdapter.secondary = list;
                    itemAdapter.c();
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("scanDeviceAdapter");
                    throw null;
                }
            case 7:
                BleDevice bleDevice = (BleDevice) obj;
                Intrinsics.checkNotNullParameter(scanFragment, "this$0");
                Intrinsics.checkNotNullParameter(bleDevice, "it");
                BleDeviceConnectDialog newConnectDialog = new BleDeviceConnectDialog(scanFragment.V(), bleDevice, scanFragment.getScanViewModel());
                // Stored in pendingCallback before its view model is set, so case 8 reaches this
                // same instance.
                scanFragment.pendingCallback = newConnectDialog;
                newConnectDialog.connectViewModel = scanFragment.getScanViewModel();
                b0.q_2 connectDialog = scanFragment.pendingCallback;
                if (connectDialog != null) {
                    // Uses the same tag, BLEConnectDialog, as the password dialog in case 9.
                    connectDialog.e0(scanFragment.q(), "BLEConnectDialog");
                    break;
                }
                break;
            case 8:
                Unit updateEvent = (Unit) obj;
                Intrinsics.checkNotNullParameter(scanFragment, "this$0");
                BleDeviceConnectDialog bleDeviceConnectDialog = scanFragment.pendingCallback;
                if (bleDeviceConnectDialog != null) {
                    // Before case 7 has stored a dialog, the update event is ignored.
                    bleDeviceConnectDialog.updateUi();
                    break;
                }
                break;
            case 9:
                BleDevice passwordDevice = (BleDevice) obj;
                Intrinsics.checkNotNullParameter(scanFragment, "this$0");
                Intrinsics.checkNotNullParameter(passwordDevice, "it");
                PasswordDialogFragment passwordDialogFragment = new PasswordDialogFragment(passwordDevice, true);
                // Each event replaces pendingRequest, and b0 is not called on the previous one.
                scanFragment.pendingRequest = passwordDialogFragment;
                passwordDialogFragment.viewBinding = scanFragment.getScanViewModel();
                b0.q_2 pendingFragment = scanFragment.pendingRequest;
                // The dialog is passed to e0 only when z() returns false.
                if (pendingFragment != null && !pendingFragment.z()) {
                    b0.q_2 pendingDialog = scanFragment.pendingRequest;
                    Intrinsics.checkNotNull(pendingDialog);
                    pendingDialog.e0(scanFragment.q(), "BLEConnectDialog");
                    break;
                }
                break;
            case 10:
                Boolean permissionRequest = (Boolean) obj;
                Intrinsics.checkNotNullParameter(scanFragment, "this$0");
                // Below API 31, only the two location permissions are requested. From 31 on,
                // BLUETOOTH_SCAN and BLUETOOTH_CONNECT are added. Both paths use request code 100,
                // and the Boolean is ignored.
                if (Build.VERSION.SDK_INT < 31) {
                    ActivityCompat.requestPermissions(scanFragment.U(), new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, 100);
                    break;
                } else {
                    ActivityCompat.requestPermissions(scanFragment.U(), new String[]{"android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, 100);
                    break;
                }
            case 11:
                // A null Integer throws NullPointerException on unboxing.
                int passwordState = (Integer) obj;
                Intrinsics.checkNotNullParameter(scanFragment, "this$0");
                g.i resetActivity = scanFragment.m();
                if (resetActivity != null) {
                    BinaryUtils.hideKeyboard(resetActivity);
                }
                AlertDialogBuilder progressDialog = scanFragment.permissionDialog;
                progressDialog.dismiss();
                scanFragment.dialog = new AlertDialogBuilder(10, false);
                progressDialog.dismiss();
                // A state of 0 shows an alert whose action is FragmentAction 3, which starts
                // ChangePasswordActivity with FORCEPASSWORD 0. Any other state, e.g. 2, uses
                // FragmentAction 4, which starts it with FORCEPASSWORD 1. Only the message
                // resource differs between the two.
                if (passwordState == 0) {
                    AlertDialogBuilder resetDialog = scanFragment.dialog;
                    if (resetDialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dialog");
                        throw null;
                    }
                    AlertDialogBuilder.showAlert(resetDialog, scanFragment.V(), RemoteSlot.requireString(scanFragment, 2131820778, "getString(...)"), RemoteSlot.requireString(scanFragment, 2131820840, "getString(...)"), RemoteSlot.requireString(scanFragment, 2131820836, "getString(...)"), new FragmentAction(scanFragment, 3), null, 96);
                    break;
                } else {
                    AlertDialogBuilder forcedResetDialog = scanFragment.dialog;
                    if (forcedResetDialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dialog");
                        throw null;
                    }
                    AlertDialogBuilder.showAlert(forcedResetDialog, scanFragment.V(), RemoteSlot.requireString(scanFragment, 2131820778, "getString(...)"), RemoteSlot.requireString(scanFragment, 2131820837, "getString(...)"), RemoteSlot.requireString(scanFragment, 2131820836, "getString(...)"), new FragmentAction(scanFragment, 4), null, 96);
                    break;
                }
            case 12:
                ((Boolean) obj).getClass();
                Intrinsics.checkNotNullParameter(scanFragment, "this$0");
                g.i changedActivity = scanFragment.m();
                if (changedActivity != null) {
                    BinaryUtils.hideKeyboard(changedActivity);
                }
                scanFragment.permissionDialog.dismiss();
                AlertDialogBuilder changedDialog = new AlertDialogBuilder(10, false);
                scanFragment.dialog = changedDialog;
                // With a null action, the alert's button triggers nothing further here.
                AlertDialogBuilder.showAlert(changedDialog, scanFragment.V(), RemoteSlot.requireString(scanFragment, 2131820838, "getString(...)"), RemoteSlot.requireString(scanFragment, 2131821054, "getString(...)"), RemoteSlot.requireString(scanFragment, 2131820836, "getString(...)"), null, null, 96);
                break;
            case 13:
                ((Boolean) obj).getClass();
                Intrinsics.checkNotNullParameter(scanFragment, "this$0");
                g.i loginActivity = scanFragment.m();
                if (loginActivity != null) {
                    BinaryUtils.hideKeyboard(loginActivity);
                }
                // b0(false, false) is called on the password dialog before the Logging in...
                // progress is shown.
                b0.q_2 loginDialog = scanFragment.pendingRequest;
                if (loginDialog != null) {
                    loginDialog.b0(false, false);
                }
                Context loginContext = scanFragment.V();
                scanFragment.permissionDialog.showProgress(loginContext, "Logging in...");
                break;
            case 14:
                String progressMessage = (String) obj;
                Intrinsics.checkNotNullParameter(scanFragment, "this$0");
                Intrinsics.checkNotNullParameter(progressMessage, "message");
                // The empty string works as a dismiss signal. Any non-empty text, e.g.
                // Connecting..., is shown as progress.
                if (progressMessage.length() != 0) {
                    scanFragment.permissionDialog.showProgress(scanFragment.V(), progressMessage);
                    break;
                } else {
                    scanFragment.permissionDialog.dismiss();
                    break;
                }
            case 15:
                String errorMessage = (String) obj;
                Intrinsics.checkNotNullParameter(scanFragment, "this$0");
                Intrinsics.checkNotNullParameter(errorMessage, "message");
                scanFragment.permissionDialog.dismiss();
                // An empty message only dismisses the progress; no alert is shown.
                if (errorMessage.length() > 0) {
                    errorTitle = scanFragment.r().getString(2131820839);
                    Intrinsics.checkNotNullExpressionValue(errorTitle, "getString(...)");
                    scanFragment.showMessageDialog(errorTitle, errorMessage);
                    break;
                }
                break;
            case 16:
                // The cast is the only check on the value's type.
                com.google.android.gms.location.LocationSettingsResponse settingsResponse = (com.google.android.gms.location.LocationSettingsResponse) obj;
                Intrinsics.checkNotNullParameter(scanFragment, "this$0");
                com.google.android.gms.location.LocationSettingsStates settingsStates = settingsResponse.getLocationSettingsStates();
                // A null state set, or one with neither GPS nor network location present, starts no scan.
                if (settingsStates != null && (settingsStates.isGpsPresent() || settingsStates.isNetworkLocationPresent())) {
                    scanFragment.startBleScan();
                    break;
                }
                break;
            case 17:
                boolean timedOut = (Boolean) obj;
                Intrinsics.checkNotNullParameter(scanFragment, "this$0");
                // A false value does nothing, not even a dismiss.
                if (timedOut) {
                    scanFragment.permissionDialog.dismiss();
                    errorTitle = scanFragment.r().getString(2131820839);
                    Intrinsics.checkNotNullExpressionValue(errorTitle, "getString(...)");
                    scanFragment.showMessageDialog(errorTitle, "Request timeout, please try again");
                    g.i timeoutActivity = scanFragment.m();
                    if (timeoutActivity != null) {
                        BinaryUtils.hideKeyboard(timeoutActivity);
                    }
                }
                break;
            case 18:
                ((Boolean) obj).getClass();
                Intrinsics.checkNotNullParameter(scanFragment, "this$0");
                AlertDialogBuilder helpDialog = new AlertDialogBuilder(10, false);
                scanFragment.dialog = helpDialog;
                // Unlike the other alerts, this one passes a second button string and 64 where the
                // others pass null and 96. Its action is FragmentAction 2, which starts the
                // forgot-password flow.
                AlertDialogBuilder.showAlert(helpDialog, scanFragment.V(), RemoteSlot.requireString(scanFragment, 2131821041, "getString(...)"), RemoteSlot.requireString(scanFragment, 2131820733, "getString(...)"), RemoteSlot.requireString(scanFragment, 2131820836, "getString(...)"), new FragmentAction(scanFragment, 2), scanFragment.r().getString(2131820586), 64);
                break;
            case 19:
                String failureMessage = (String) obj;
                Intrinsics.checkNotNullParameter(scanFragment, "this$0");
                Intrinsics.checkNotNullParameter(failureMessage, "message");
                scanFragment.permissionDialog.dismiss();
                g.i failureActivity = scanFragment.m();
                if (failureActivity != null) {
                    BinaryUtils.hideKeyboard(failureActivity);
                }
                scanFragment.dialog = new AlertDialogBuilder(10, false);
                b0.q_2 failedRequestDialog = scanFragment.pendingRequest;
                if (failedRequestDialog != null) {
                    failedRequestDialog.b0(false, false);
                }
                String failureTitle = RemoteSlot.requireString(scanFragment, 2131820839, "getString(...)");
                // An empty message is replaced by a resource text followed by the device's
                // firmwareVersion, and the title switches to another resource. For example,
                // firmwareVersion X makes the text end in Serial No.: X followed by a space.
                if (failureMessage.length() == 0) {
                    failureMessage = scanFragment.r().getString(2131820735) + " \n Please note device serial number to reset password \n Serial No.: " + scanFragment.getScanViewModel().firmwareVersion + " ";
                    failureTitle = scanFragment.r().getString(2131820842);
                }
                AlertDialogBuilder failureDialog = scanFragment.dialog;
                if (failureDialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    throw null;
                }
                Context failureContext = scanFragment.V();
                String buttonText = RemoteSlot.requireString(scanFragment, 2131820836, "getString(...)");
                AlertDialogBuilder.showAlert(failureDialog, failureContext, failureTitle, failureMessage, buttonText, null, null, 96);
                break;
            default:
                // A null value throws on unboxing. true shows a success alert and false shows an
                // error alert. Both paths first call b0(false, false) on pendingRequest and hide
                // the keyboard after showing the alert.
                boolean passwordChanged = ((Boolean) obj).booleanValue();
                Intrinsics.checkNotNullParameter(scanFragment, "this$0");
                scanFragment.permissionDialog.dismiss();
                AlertDialogBuilder resultDialog = new AlertDialogBuilder(10, false);
                scanFragment.dialog = resultDialog;
                b0.q_2 finishedRequestDialog = scanFragment.pendingRequest;
                if (finishedRequestDialog != null) {
                    finishedRequestDialog.b0(false, false);
                }
                if (passwordChanged) {
                    AlertDialogBuilder successDialog = scanFragment.dialog;
                    if (successDialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dialog");
                        throw null;
                    }
                    AlertDialogBuilder.showAlert(successDialog, scanFragment.V(), RemoteSlot.requireString(scanFragment, 2131820842, "getString(...)"), RemoteSlot.requireString(scanFragment, 2131820841, "getString(...)"), RemoteSlot.requireString(scanFragment, 2131820836, "getString(...)"), null, null, 96);
                    g.i successActivity = scanFragment.m();
                    if (successActivity != null) {
                        BinaryUtils.hideKeyboard(successActivity);
                    }
                } else {
                    AlertDialogBuilder errorDialog = scanFragment.dialog;
                    if (errorDialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dialog");
                        throw null;
                    }
                    AlertDialogBuilder.showAlert(errorDialog, scanFragment.V(), RemoteSlot.requireString(scanFragment, 2131820839, "getString(...)"), RemoteSlot.requireString(scanFragment, 2131820838, "getString(...)"), RemoteSlot.requireString(scanFragment, 2131820836, "getString(...)"), null, null, 96);
                    g.i errorActivity = scanFragment.m();
                    if (errorActivity != null) {
                        BinaryUtils.hideKeyboard(errorActivity);
                    }
                }
                return unit;
        }
        return unit;
    }
}
