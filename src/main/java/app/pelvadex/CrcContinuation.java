/*
 * Runs PenConfigRequest with the given value as a suspendable block for ChartOperationViewModel;
 * invoke copies the block onto the supplied completion through j and starts that copy, leaving
 * this instance untouched.
 */
package app.pelvadex;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

import S2.g_2;

/**
 * Chart rotation start (1) or stop (0): writes register 6457 (PenConfigRequest).
 */
public final class CrcContinuation extends g_2 implements Function2<Object, Object, Object> {
    public final int value;
    public final ChartOperationViewModel owner;
    public int label;

    public CrcContinuation(int value, ChartOperationViewModel owner, Continuation completion) {
        super(completion);
        this.value = value;
        this.owner = owner;
    }

    @Override
    public Continuation j(Continuation completion, Object value) {
        return new CrcContinuation(this.value, this.owner, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((g_2) j((Continuation) completion, scope)).l(Unit.INSTANCE);
    }

    @Override
    public Object l(Object result) {
        ResultKt.throwOnFailure(result);
        if (this.label == 0) {
            this.label = 1;
            // Returning the suspension marker hands control back to the caller; a later resume
            // enters l with label 1, skips the request and returns Unit, so each block writes the
            // register at most once.
            Object done = new PenConfigRequest(this.value, this.owner).invoke(this);
            if (done == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return done;
            }
        }
        return Unit.INSTANCE;
    }
}
