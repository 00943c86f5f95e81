package com.google.gson.reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Stands in for Gson's TypeToken: carries a full generic type (e.g. ArrayList<Movie>) to the
 * parser. The field keeps the obfuscated name "b" that the files read.
 */
public class TypeToken<T> {
    public final Type b;

    // An anonymous or named subclass (new TypeToken<List<X>>() {}) captures its type argument.
    protected TypeToken() {
        Type superclass = getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            throw new IllegalStateException("TypeToken must be created with a type argument");
        }
        this.b = ((ParameterizedType) superclass).getActualTypeArguments()[0];
    }

    public TypeToken(Type type) {
        this.b = type;
    }

    public static <T> TypeToken<T> get(Class<T> type) {
        return new TypeToken<>(type);
    }
}
