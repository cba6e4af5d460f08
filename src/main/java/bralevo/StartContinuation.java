/*
 * Runs ApplySettingsCoroutine for flag and owner as a one-step coroutine body. invoke builds a
 * fresh copy bound to the given completion through j and starts it with l. The label field makes l
 * run the work once; a later resumption only returns Unit.
 */
package bralevo;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

import S2.g_2;

/** PenAlignmentViewModel.setAlignmentType: writes register 6456 with the code (ApplySettingsCoroutine). */
public final class StartContinuation extends g_2 implements Function2<Object, Object, Object> {
    public final int flag;
    public final PenAlignmentViewModel owner;
    public int label;

    public StartContinuation(int flag, PenAlignmentViewModel owner, Continuation completion) {
        super(completion);
        this.flag = flag;
        this.owner = owner;
    }

    @Override
    public Continuation j(Continuation completion, Object value) {
        return new StartContinuation(this.flag, this.owner, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((g_2) j((Continuation) completion, scope)).l(Unit.INSTANCE);
    }

    @Override
    public Object l(Object result) {
        ResultKt.throwOnFailure(result);
        // label moves to 1 before the call, so a resumption after suspension skips the run and
        // finishes, and a failed result has already been rethrown above.
        if (this.label == 0) {
            this.label = 1;
            Object done = new ApplySettingsCoroutine(this.flag, this.owner).run(this);
            if (done == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return done;
            }
        }
        return Unit.INSTANCE;
    }
}
