package com.google.gson.reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Stands in for Gson's TypeToken: carries a full generic type (e.g. ArrayList<Movie>) to the
 * parser.
 */
public class TypeToken<T> {
    private final Type type;

    // An anonymous or named subclass (new TypeToken<List<X>>() {}) captures its type argument.
    protected TypeToken() {
        Type superclass = getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            throw new IllegalStateException("TypeToken must be created with a type argument");
        }
        this.type = ((ParameterizedType) superclass).getActualTypeArguments()[0];
    }

    private TypeToken(Type type) {
        this.type = type;
    }

    public final Type getType() {
        return type;
    }

    public static <T> TypeToken<T> get(Class<T> type) {
        return new TypeToken<>(type);
    }
}
