/*
 * Runs the dialog's updateUi once CountdownCollector sees zero; it is started with
 * Dispatchers.getMain(), so the view changes in updateUi run there.
 */
package app.ble.connect;

import S2.g_2;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;
import kotlin.Unit;

public final class UpdateUiCoroutine extends g_2 implements Function2<Object, Object, Object> {
   public final BleDeviceConnectDialog dialog;

   public UpdateUiCoroutine(BleDeviceConnectDialog dialog, Continuation continuation) {
      super(continuation);
      this.dialog = dialog;
   }

   @Override
   public final Continuation j(Continuation continuation, Object value) {
      return new UpdateUiCoroutine(this.dialog, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      UpdateUiCoroutine coroutine = (UpdateUiCoroutine) this.j((Continuation) continuation, scope);
      Unit unit = Unit.INSTANCE;
      coroutine.l(unit);
      // Runs the body at once with Unit and returns Unit.
      return unit;
   }

   @Override
   public final Object l(Object result) {
      ResultKt.throwOnFailure(result);
      // updateUi checks z() itself before touching views, so this coroutine needs no check of its
      // own.
      this.dialog.updateUi();
      return Unit.INSTANCE;
   }
}
