package app.device.exception;

/** A read command got no valid reply from the controller. */
public class ReadCommandException extends RuntimeException {

    public ReadCommandException() {
        super();
    }
}
