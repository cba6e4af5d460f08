package app.password;

import app.bluetooth.BleConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * SignUpFragment's dialog buttons: 0 (connection lost) leaves the screen; 1 (password changed)
 * ends the session, so the next login needs the new password, and leaves the screen.
 */
public final class DialogCallback implements Function0<Unit> {
    public final int kind;
    public final SignUpFragment owner;

    public DialogCallback(SignUpFragment signUpFragment, int kind) {
        this.owner = signUpFragment;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        if (this.kind == 1) {
            BleConnection.disconnect();
        }
        this.owner.requireActivity().finish();
        return Unit.INSTANCE;
    }
}
