package errors;

/**
 * Stands in for RxJava's subscribe-failure wrap: a NullPointerException carrying the real cause.
 */
public class ErrorHelper {
    // Returned, not thrown, so callers write "throw ErrorHelper.wrap(...)".
    public static NullPointerException wrap(Throwable error, String message, Throwable cause) {
        NullPointerException npe = new NullPointerException(message);
        npe.initCause(cause != null ? cause : error);
        return npe;
    }
}
