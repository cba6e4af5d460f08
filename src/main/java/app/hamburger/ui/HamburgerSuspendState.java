/*
 * Carries a PenViewModel.readHardwareLockout call across a suspension. The constructor links it to
 * the caller's continuation and to the view model to resume. Each resumption marks flags with its
 * top bit (Integer.MIN_VALUE) and then calls readHardwareLockout again with this same object,
 * which can read the stored value and fields.
 */
package app.hamburger.ui;

import app.device.exception.ReadCommandException;

public final class HamburgerSuspendState extends S2.c_2 {
    public PenViewModel result;
    public int label;
    public Object value;
    public final PenViewModel owner;
    public int flags;

    public HamburgerSuspendState(PenViewModel penViewModel, S2.c_2 continuation) {
        super(continuation);
        this.owner = penViewModel;
    }

    // Stores the delivered value and re-enters the suspended lockout read.
    @Override
    public final Object l(Object obj) throws ReadCommandException {
        this.value = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.readHardwareLockout(this);
    }
}
