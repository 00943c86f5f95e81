package json;

/**
 * Stands in for Gson's JsonSyntaxException: the text is not JSON of the asked type. Unchecked,
 * like the original, because the parse methods declare nothing.
 */
public class JsonFormatException extends RuntimeException {
    public JsonFormatException(String message, Throwable cause) {
        super(message, cause);
    }
}
