/*
 * Runs one suspendable step as a coroutine state machine: it builds a LogFramesParser from the
 * view model and category, awaits its parse with this object as the continuation, then completes
 * with Unit.
 */
package app.device.logs;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Fetches the controller's device logs of one category (the spinner position, 1 to 5) and hands
 * them to LogFramesParser, which exports them.
 */
public final class CrcLegacyContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final DeviceLogViewModel viewModel;
    public final int category;
    /**
     * State of the machine: 0 before parse is called, 1 after; it is set before the call so a
     * later resume enters case 1.
     */
    public int label;

    public CrcLegacyContinuation(DeviceLogViewModel viewModel, int category, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.category = category;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // Each new instance starts with label 0, so every launch runs parse from the start.
        return new CrcLegacyContinuation(viewModel, category, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((CrcLegacyContinuation) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                label = 1;
                Object parsed = new LogFramesParser(viewModel, category).parse(this);
                // Passing the suspension marker up hands control back to the caller; any other
                // parse result is discarded.
                if (parsed == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return parsed;
                }
                break;
            }
            case 1:
                // On resume, a failed parse is rethrown here instead of completing.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
