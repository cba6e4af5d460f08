/*
 * Writes the status text "<label> <seconds>" into the dialog for CountdownCollector, which passes
 * Dispatchers.getMain() along when starting it.
 */
package app.ble.connect;

import S2.g_2;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;
import kotlin.Unit;

import android.widget.TextView;

public final class CountdownTextCoroutine extends g_2 implements Function2<Object, Object, Object> {
   public final BleDeviceConnectDialog dialog;
   public final int seconds;

   public CountdownTextCoroutine(BleDeviceConnectDialog dialog, int seconds, Continuation continuation) {
      super(continuation);
      this.dialog = dialog;
      this.seconds = seconds;
   }

   @Override
   public final Continuation j(Continuation continuation, Object value) {
      return new CountdownTextCoroutine(this.dialog, this.seconds, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // Runs the body at once with Unit; the body never suspends, and invoke returns Unit.
      CountdownTextCoroutine coroutine = (CountdownTextCoroutine) this.j((Continuation) continuation, scope);
      Unit unit = Unit.INSTANCE;
      coroutine.l(unit);
      return unit;
   }

   @Override
   public final Object l(Object result) {
      ResultKt.throwOnFailure(result);
      BleDeviceConnectDialog dialog = this.dialog;
      TextView statusText = dialog.statusText;
      // A null statusText, meaning the view has not been created, skips the update. With 12
      // seconds the text is the string resource, a space, then 12.
      if (statusText != null) {
         StringBuilder text = new StringBuilder();
         text.append(dialog.r().getString(2131820671));
         text.append(" ");
         text.append(this.seconds);
         statusText.setText(text.toString());
      }

      return Unit.INSTANCE;
   }
}
