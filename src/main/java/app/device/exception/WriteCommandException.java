package app.device.exception;

/** A write command got no valid reply from the controller. */
public class WriteCommandException extends RuntimeException {

    public WriteCommandException() {
        super();
    }
}
