package app.ble.connect;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;

public final class CountdownCollector implements FlowCollector {
   public final BleDeviceConnectDialog dialog;

   public CountdownCollector(BleDeviceConnectDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      // The count is stored in the view model before anything else, so it is kept even when the dialog is
      // not added.
      int seconds = ((Number) value).intValue();
      BleDeviceConnectDialog dialog = this.dialog;
      dialog.viewModel.scanTimeoutSeconds = seconds;
      if (dialog.isAdded()) {
         BuildersKt.launch(dialog.viewModel.scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new CountdownTextCoroutine(dialog, seconds, null));
      }

      // Zero ends the countdown: updateUi resets the stored count to 30 and cancels connectJob.
      if (seconds == 0) {
         BuildersKt.launch(dialog.viewModel.scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new UpdateUiCoroutine(dialog, null));
      }

      return Unit.INSTANCE;
   }
}
