package app.device.exception;

/** The controller is an FM-certified version, which refuses the operation. */
public class FmVersionException extends RuntimeException {

    public FmVersionException() {
        super();
    }
}
