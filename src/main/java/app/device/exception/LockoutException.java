package app.device.exception;

/** The controller's lockout setting refuses the change. */
public class LockoutException extends RuntimeException {

    public LockoutException() {
        super();
    }
}
