/*
 * Runs PenSettingRequest for the given pen as a suspendable block owned by
 * ChartOperationViewModel. invoke builds a fresh instance bound to the completion through j and
 * starts it with Unit; l then sends the request once, guarded by label.
 */
package app.pelvadex;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

import S2.g_2;

/**
 * Step test start (the selected pen) or stop (4): writes register 6157 (PenSettingRequest).
 */
public final class CheckReadyContinuation extends g_2 implements Function2<Object, Object, Object> {
    public final int pen;
    public final ChartOperationViewModel owner;
    public int label;

    public CheckReadyContinuation(int pen, ChartOperationViewModel owner, Continuation completion) {
        super(completion);
        this.pen = pen;
        this.owner = owner;
    }

    @Override
    public Continuation j(Continuation completion, Object value) {
        return new CheckReadyContinuation(this.pen, this.owner, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((g_2) j((Continuation) completion, scope)).l(Unit.INSTANCE);
    }

    @Override
    public Object l(Object result) {
        ResultKt.throwOnFailure(result);
        // label moves to 1 before the call, so when the block resumes after suspending it falls
        // through to Unit instead of sending the request again.
        if (this.label == 0) {
            this.label = 1;
            Object done = new PenSettingRequest(this.pen, this.owner).invoke(this);
            if (done == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return done;
            }
        }
        return Unit.INSTANCE;
    }
}
