package com.google.gson;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * Stands in for Gson and its fromJson: binds JSON text to the model classes through Jackson. As with
 * Gson's defaults, a JSON key is the Java field name, fields are read directly (getters and
 * setters are not used) and unknown keys are skipped.
 */
public class Gson {
    // Configured once; an ObjectMapper is safe to share between threads after configuration.
    public static final ObjectMapper MAPPER = new ObjectMapper()
            .setVisibility(PropertyAccessor.ALL, JsonAutoDetect.Visibility.NONE)
            .setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY)
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    // fromJson(String, Type): null or blank text gives null, as in Gson; bad JSON throws JsonSyntaxException.
    public <T> T fromJson(String json, Type type) {
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        try {
            return MAPPER.readValue(json, MAPPER.getTypeFactory().constructType(type));
        } catch (JsonProcessingException e) {
            throw new JsonSyntaxException(e.getOriginalMessage(), e);
        }
    }

    // fromJson(String, TypeToken): the token carries the type.
    public <T> T fromJson(String json, TypeToken<T> token) {
        return fromJson(json, token.getType());
    }
}
