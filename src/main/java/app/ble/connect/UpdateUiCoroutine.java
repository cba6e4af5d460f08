package app.ble.connect;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;
import kotlin.Unit;

/**
 * The only work is dialog.updateUi(). CountdownCollector starts this when the countdown reaches
 * zero.
 */
public final class UpdateUiCoroutine extends SuspendLambda implements Function2 {
   public final BleDeviceConnectDialog dialog;

   public UpdateUiCoroutine(BleDeviceConnectDialog dialog, Continuation continuation) {
      super(2, continuation);
      this.dialog = dialog;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new UpdateUiCoroutine(this.dialog, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // Runs the body immediately on a fresh instance; it never suspends.
      UpdateUiCoroutine coroutine = (UpdateUiCoroutine) this.create(scope, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      this.dialog.updateUi();
      return Unit.INSTANCE;
   }
}
