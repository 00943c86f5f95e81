package com.google.gson;

/**
 * Stands in for Gson's JsonSyntaxException: the text is not JSON of the asked type. Unchecked,
 * like the original, because the parse methods declare nothing.
 */
public class JsonSyntaxException extends RuntimeException {
    public JsonSyntaxException(String message, Throwable cause) {
        super(message, cause);
    }
}
