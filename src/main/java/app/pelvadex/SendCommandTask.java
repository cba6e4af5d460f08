/*
 * Starts ChartOperationStatusCollector for one command as a suspendable block of
 * ChartOperationViewModel, passing the command as the step index and the status register held in
 * the shared IntHolder. invoke rebinds a copy to the completion with j and starts it; l runs the
 * collector once, and label keeps a resume from running it again.
 */
package app.pelvadex;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

import runtime.IntHolder;

import S2.g_2;

/**
 * ChartOperationViewModel.sendCommand: reads the operation status register (6157, or 6457 for
 * commands 1 and 2) through ChartOperationStatusCollector, with the command as the step index.
 */
public final class SendCommandTask extends g_2 implements Function2<Object, Object, Object> {
    public final ChartOperationViewModel owner;
    public final IntHolder register;
    public final int command;
    public int label;

    public SendCommandTask(ChartOperationViewModel owner, IntHolder register, int command, Continuation completion) {
        super(completion);
        this.owner = owner;
        this.register = register;
        this.command = command;
    }

    @Override
    public Continuation j(Continuation completion, Object value) {
        return new SendCommandTask(this.owner, this.register, this.command, completion);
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
            // The holder's value is read here, when the body first runs, so a change made to it
            // after construction still takes effect; the short cast keeps the low 16 bits, which
            // hold 6157 and 6457 unchanged.
            ChartParams params = new ChartParams((short) this.register.value);
            Object done = new ChartOperationStatusCollector(this.owner, params, this.command).invoke(this);
            if (done == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return done;
            }
        }
        return Unit.INSTANCE;
    }
}
