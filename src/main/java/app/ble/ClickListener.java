/*
 * Runs one of five click actions, chosen by the type given at construction, on the object passed
 * with it. The target is cast to the class that action needs: a BleDevice is connected through its
 * handler, an AlertDialogBuilder has its dialog dismissed, a DashBoardContainerActivity or
 * DownloadsActivity is finished, or a Kotlin Function0 is invoked. Nothing checks that type and
 * target belong together, so a mismatched pair fails with a ClassCastException only when the view
 * is clicked.
 */
package app.ble;

import android.app.Dialog;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.ble.model.BleDevice;
import app.dialog.AlertDialogBuilder;
import app.io.files.Logger2;
import com.honeywell.easyset.dashboard.DashBoardContainerActivity;
import com.honeywell.easyset.downloads.DownloadsActivity;

public final class ClickListener implements View.OnClickListener {
    // Selects which click action runs on the target
    public final int type;
    /**
     * Shared by every branch; its runtime class must match the cast made by the branch that the
     * type selects.
     */
    public final Object target;

    public ClickListener(int type, Object obj) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        switch (type) {
            case 0:
                BleDevice bleDevice = (BleDevice) obj;
                String name = bleDevice.device.getName();
                Logger2.i("ScanDeviceAdapter", name + " Device clicked to connect");
                // The connect request goes to the handler held by the device, which is given that
                // same device object.
                bleDevice.handler.connect(bleDevice);
                return;
            case 1:
                AlertDialogBuilder builder = (AlertDialogBuilder) obj;
                Z2.h.e(builder, "this$0");
                Dialog dialog = (androidx.appcompat.app.AlertDialog) builder.dialog;
                // Dismissing only a dialog that exists and is showing turns a second click, or a
                // click after the dialog closed, into a no-op.
                if (dialog != null && dialog.isShowing()) {
                    androidx.appcompat.app.AlertDialog shownDialog = (androidx.appcompat.app.AlertDialog) builder.dialog;
                    if (shownDialog == null) {
                        Z2.h.h("dialog");
                        throw null;
                    }
                    shownDialog.dismiss();
                }
                return;
            case 2:
                int dashboardFlag = DashBoardContainerActivity.DEFAULT_FLAG;
                DashBoardContainerActivity activity = (DashBoardContainerActivity) obj;
                Z2.h.e(activity, "this$0");
                activity.finish();
                return;
            case 3:
                int actionFlag = DashBoardContainerActivity.DEFAULT_FLAG;
                kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) obj;
                Z2.h.e(action, "$action");
                action.invoke();
                return;
            // Every type other than 0 to 3 ends up here, so any unknown type treats its target as
            // a DownloadsActivity.
            default:
                int downloadsFlag = DownloadsActivity.DEFAULT_FLAG;
                DownloadsActivity downloadsActivity = (DownloadsActivity) obj;
                Z2.h.e(downloadsActivity, "this$0");
                downloadsActivity.finish();
                return;
        }
    }
}
