/*
 * A two-argument suspend block that, when it runs, hands the connect dialog to ExportLogsCoroutine
 * and waits for it to finish. It is driven by label: the first pass sets label to 1 and then calls
 * run, so a resume skips straight to returning Unit.
 */
package app.ble.connect;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** The connect dialog's bond countdown, run while a bond is pending (ExportLogsCoroutine). */
public final class EvdeVelFragment extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BleDeviceConnectDialog dialog;
    public int label;

    public EvdeVelFragment(BleDeviceConnectDialog dialog, Continuation continuation) {
        super(2, continuation);
        this.dialog = dialog;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each launch gets a new instance with the same dialog and a fresh label of 0.
        return new EvdeVelFragment(this.dialog, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((EvdeVelFragment) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A resumed result that holds an exception is thrown from here.
        ResultKt.throwOnFailure(result);
        if (label == 0) {
            // label is set before calling run, so when the coroutine resumes after suspending, run
            // is not started a second time.
            label = 1;
            Object outcome = new ExportLogsCoroutine(this.dialog).run(this);
            // When run suspends, the marker is passed up unchanged and the coroutine ends later,
            // when it resumes.
            if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return outcome;
            }
        }
        return Unit.INSTANCE;
    }
}
