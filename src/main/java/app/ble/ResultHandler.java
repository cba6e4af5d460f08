/*
 * Routes the scan screen's activity results and task failures back into ScanFragment, holding the
 * fragment and a caseId. onActivityResult with id 1 restarts scanning once any ActivityResult
 * arrives. For any other id, it folds a map of permission results into one all-granted flag, which
 * chooses between startBleScan and showPermissionRationale. onFailure ignores caseId and passes a
 * resolvable Play services failure to enableBluetoothLauncher.
 */
package app.ble;

import android.app.PendingIntent;
import android.content.IntentSender;

import app.io.files.Logger2;
import kotlin.jvm.internal.Intrinsics;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnFailureListener;

import java.util.Iterator;
import java.util.Map;

// Activity result callbacks of the scan screen, selected by caseId.
public final class ResultHandler implements ActivityResultCallback, OnFailureListener {

    /**
     * Read only by onActivityResult; onFailure behaves the same for every id.
     */
    public final int caseId;
    public final ScanFragment owner;

    public ResultHandler(ScanFragment scanFragment, int caseId) {
        this.caseId = caseId;
        this.owner = scanFragment;
    }

    /**
     * Only ResolvableApiException failures are handled; any other exception is ignored.
     */
    public void onFailure(Exception e) {
        ScanFragment scanFragment = this.owner;
        Intrinsics.checkNotNullParameter(scanFragment, "this$0");
        // A null exception also returns here, since instanceof is false for null.
        if (!(e instanceof ResolvableApiException)) {
            return;
        }
        try {
            // lets the checked catch below compile
            if (false) {
                throw (IntentSender.SendIntentException) null;
            }
            ActivityResultLauncher<IntentSenderRequest> launcher = scanFragment.enableBluetoothLauncher;
            // The resolution's IntentSender is wrapped in an IntentSenderRequest and passed to
            // enableBluetoothLauncher.
            PendingIntent pendingIntent = ((ResolvableApiException) e).getResolution();
            Intrinsics.checkNotNullExpressionValue(pendingIntent, "getResolution(...)");
            IntentSender intentSender = pendingIntent.getIntentSender();
            Intrinsics.checkNotNullExpressionValue(intentSender, "pendingIntent.intentSender");
            // The request carries no fill-in intent and zero flag mask and values, so only the
            // resolution's IntentSender is launched.
            launcher.launch(new IntentSenderRequest(intentSender, null, 0, 0));
        } catch (IntentSender.SendIntentException sendException) {
            // The failure is logged under the ScanDeviceFragment tag and not rethrown, so no
            // launch happens.
            Logger2.error("ScanDeviceFragment", String.valueOf(sendException.getLocalizedMessage()));
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.caseId) {
            case 1:
                // The result's code and data are not read; any outcome restarts the scan.
                ActivityResult activityResult = (ActivityResult) obj;
                ScanFragment scanFragment = this.owner;
                Intrinsics.checkNotNullParameter(scanFragment, "this$0");
                Intrinsics.checkNotNullParameter(activityResult, "result");
                scanFragment.startBleScan();
                return;
            case 2:
                Map map = (Map) obj;
                ScanFragment scanFragment2 = this.owner;
                Intrinsics.checkNotNullParameter(scanFragment2, "this$0");
                Intrinsics.checkNotNullParameter(map, "result");
                // The flags are combined with AND. An empty map gives true and starts a scan,
                // while {fine: true, coarse: false} gives false and shows the rationale. A null
                // value throws on unboxing.
                Iterator results = map.values().iterator();
                boolean allGranted = true;
                while (results.hasNext()) {
                    boolean granted = ((Boolean) results.next()).booleanValue();
                    allGranted = allGranted && granted;
                }
                if (allGranted) {
                    scanFragment2.startBleScan();
                    return;
                } else {
                    scanFragment2.showPermissionRationale();
                    return;
                }
            // Repeats the case 2 logic, so every id other than 1 and 2, e.g. 0, handles a
            // permission map the same way.
            default:
                Map map2 = (Map) obj;
                ScanFragment scanFragment3 = this.owner;
                Intrinsics.checkNotNullParameter(scanFragment3, "this$0");
                Intrinsics.checkNotNullParameter(map2, "result");
                Iterator results2 = map2.values().iterator();
                boolean allGranted2 = true;
                while (results2.hasNext()) {
                    boolean granted2 = ((Boolean) results2.next()).booleanValue();
                    allGranted2 = allGranted2 && granted2;
                }
                if (allGranted2) {
                    scanFragment3.startBleScan();
                    return;
                } else {
                    scanFragment3.showPermissionRationale();
                    return;
                }
        }
    }
}
