/*
 * Handles the connect dialog's close and connect buttons with one listener class, switching on
 * action. Action 0 only runs b0(false, false). Any other action runs it too and then, through the
 * dialog's connectViewModel, either starts a GATT connection for a device that is not yet
 * connected or signals and performs a disconnect.
 */
package app.ble.connect;

import app.ble.ScanDeviceViewModel;
import app.ble.model.BleDevice;
import app.ble2.ActionResult;
import app.bluetooth.BleConnection;
import app.bluetooth.GattConnectTask;
import app.io.files.Logger2;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceConnectClickListener implements View.OnClickListener {
   public final int action;
   public final BleDeviceConnectDialog dialog;

   public DeviceConnectClickListener(BleDeviceConnectDialog dialog, int action) {
      this.action = action;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      BleDeviceConnectDialog dialog = this.dialog;
      switch (this.action) {
         case 0:
            Intrinsics.checkNotNullParameter(dialog, "this$0");
            dialog.b0(false, false);
            return;
         default:
            Intrinsics.checkNotNullParameter(dialog, "this$0");
            dialog.b0(false, false);
            BleDevice deviceModel = dialog.bleDeviceUIModel;
            int state = deviceModel.state;
            BluetoothDevice device = deviceModel.device;
            // 1000 marks a device that is already connected
            if (state != 1000) {
               // On the connect path, the device and the view model, as connection listener, go
               // into BleConnection's static fields. Only when no gatt exists yet is
               // GattConnectTask posted to the main looper 30 ms later and an empty ActionResult
               // passed to connectEvent. A null connectViewModel means nothing happens beyond b0.
               ScanDeviceViewModel connectViewModel = dialog.connectViewModel;
               if (connectViewModel != null) {
                  Logger2.log("BLE onConnectClicked " + device);
                  BleConnection.device = device;
                  BleConnection.connectionListener = connectViewModel;
                  if (BleConnection.gatt == null) {
                     new Handler(Looper.getMainLooper()).postDelayed(new GattConnectTask(), 30L);
                     ActionResult result = new ActionResult("");
                     connectViewModel.connectEvent.f(result);
                  }
               }
            } else {
               ScanDeviceViewModel connectViewModel = dialog.connectViewModel;
               if (connectViewModel != null) {
                  Logger2.log("BLE onDisconnectClicked " + device);
                  // disconnectEvent receives ActionResult(true) before disconnect() runs.
                  ActionResult result = new ActionResult(Boolean.TRUE);
                  connectViewModel.disconnectEvent.f(result);
                  connectViewModel.disconnect();
               }
            }
            return;
      }
   }
}
