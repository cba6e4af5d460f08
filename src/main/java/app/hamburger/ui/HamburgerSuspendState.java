package app.hamburger.ui;

import app.device.exception.ReadCommandException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HamburgerSuspendState extends ContinuationImpl {
    public PenViewModel result;
    public int label;
    public Object value;
    public final PenViewModel owner;
    public int flags;

    public HamburgerSuspendState(PenViewModel penViewModel, Continuation continuation) {
        super(continuation);
        this.owner = penViewModel;
    }

    // Stores the delivered value and re-enters the suspended lockout read.
    @Override
    public final Object invokeSuspend(Object obj) throws ReadCommandException {
        this.value = obj;
        // Sets the sign bit of flags (Integer.MIN_VALUE) before re-entering. readHardwareLockout
        // receives this state and can test that bit.
        this.flags |= Integer.MIN_VALUE;
        return this.owner.readHardwareLockout(this);
    }
}
