package app.ble.connect;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;
import kotlin.Unit;

import android.widget.TextView;

/**
 * Writes the status text followed by the remaining seconds; for example, seconds 12 gives "<text>
 * 12".
 */
public final class CountdownTextCoroutine extends SuspendLambda implements Function2 {
   public final BleDeviceConnectDialog dialog;
   public final int seconds;

   public CountdownTextCoroutine(BleDeviceConnectDialog dialog, int seconds, Continuation continuation) {
      super(2, continuation);
      this.dialog = dialog;
      this.seconds = seconds;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new CountdownTextCoroutine(this.dialog, this.seconds, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      CountdownTextCoroutine coroutine = (CountdownTextCoroutine) this.create(scope, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      BleDeviceConnectDialog dialog = this.dialog;
      TextView statusText = dialog.statusText;
      // statusText is only assigned in onCreateView; while it is null nothing is written.
      if (statusText != null) {
         StringBuilder text = new StringBuilder();
         text.append(dialog.getResources().getString(2131820671));
         text.append(" ");
         text.append(this.seconds);
         statusText.setText(text.toString());
      }

      return Unit.INSTANCE;
   }
}
