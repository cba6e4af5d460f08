/*
 * Serves as three observers of the communication and status screen, chosen by action: 0 takes a
 * Boolean, 1 takes a list of devices, and any other value takes an error message. Each branch
 * returns Unit, so the object fits a Kotlin one-argument function type. The list and message
 * branches both dismiss the activity's progress dialog before they update the screen.
 */
package maintenance;

import adapters.DeviceListAdapter;

import app.ble2.BluetoothActivity;

import com.honeywell.easyset.R;
import com.honeywell.easyset.dashboard.maintenance.ui.CommunicationAndStatusActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import n0.y_2;

public final class CommunicationStatusCallback implements Function1 {
    // Selects which observer this instance runs.
    public final int action;
    public final CommunicationAndStatusActivity activity;

    public CommunicationStatusCallback(CommunicationAndStatusActivity communicationAndStatusActivity, int i) {
        this.action = i;
        this.activity = communicationAndStatusActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        CommunicationAndStatusActivity communicationAndStatusActivity = this.activity;
        Unit unit = Unit.INSTANCE;
        switch (this.action) {
            case 0:
                int i = CommunicationAndStatusActivity.defaultFlag;
                Intrinsics.checkNotNullParameter(communicationAndStatusActivity, "this$0");
                // Only a false value calls onBluetoothReady; true falls through, does nothing and
                // still returns Unit.
                if (!((Boolean) obj).booleanValue()) {
                    communicationAndStatusActivity.onBluetoothReady();
                    break;
                }
                break;
            case 1:
                int i2 = CommunicationAndStatusActivity.defaultFlag;
                ArrayList arrayList = (ArrayList) obj;
                communicationAndStatusActivity.progressDialog.dismissProgress();
                // The adapter is checked twice, once before items are assigned and once before the
                // refresh. Each check throws UninitializedPropertyAccessException under the name
                // loopDataRvAdapter if the field is null.
                DeviceListAdapter deviceListAdapter = communicationAndStatusActivity.adapter;
                if (deviceListAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loopDataRvAdapter");
                    throw null;
                }
                Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
                // The incoming list reference is stored as the adapter's items, and a null list is
                // rejected by the check just above with an exception.
                deviceListAdapter.items = arrayList;
                y_2 dataAdapter = communicationAndStatusActivity.adapter;
                if (dataAdapter != null) {
                    dataAdapter.c();
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("loopDataRvAdapter");
                    throw null;
                }
            default:
                int i3 = CommunicationAndStatusActivity.defaultFlag;
                // The message must be non-null; it is passed to showDialog together with the
                // localized ok_text string.
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "message");
                communicationAndStatusActivity.progressDialog.dismissProgress();
                String string = communicationAndStatusActivity.getResources().getString(R.string.ok_text);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                BluetoothActivity.showDialog(communicationAndStatusActivity, str, string, null, null, null, 60);
                break;
        }
        return unit;
    }
}
