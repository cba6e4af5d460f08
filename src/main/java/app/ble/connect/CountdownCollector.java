/*
 * Consumes a stream of remaining seconds for BleDeviceConnectDialog. Each value is stored as the
 * view model's scanTimeoutSeconds. When z() is true, a CountdownTextCoroutine, handed
 * Dispatchers.getMain(), writes the value to the status line, and at zero an UpdateUiCoroutine
 * calls updateUi.
 */
package app.ble.connect;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import h3.t_2;

import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;

public final class CountdownCollector implements FlowCollector {
   public final BleDeviceConnectDialog dialog;

   public CountdownCollector(BleDeviceConnectDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      // Values are cast to Number, so a non-numeric emission throws ClassCastException.
      int seconds = ((Number) value).intValue();
      BleDeviceConnectDialog dialog = this.dialog;
      dialog.viewModel.scanTimeoutSeconds = seconds;
      if (dialog.z()) {
         t_2.j(dialog.viewModel.scope, Dispatchers.getMain(), new CountdownTextCoroutine(dialog, seconds, null), 2);
      }

      // The zero check does not depend on z(), so the job is still cancelled and the timeout reset
      // even when the views are not touched.
      if (seconds == 0) {
         t_2.j(dialog.viewModel.scope, Dispatchers.getMain(), new UpdateUiCoroutine(dialog, null), 2);
      }

      return Unit.INSTANCE;
   }
}
