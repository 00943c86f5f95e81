package com.google.gson;

/**
 * Stands in for Gson's TypeAdapter; only the read side is used by the app.
 */
public abstract class TypeAdapter {
    // Turns the reader's next value into an object.
    public abstract Object read(com.google.gson.stream.JsonReader reader);
}
