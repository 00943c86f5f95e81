/*
 * Gson adapter that reads a JSON null as an empty string and any other value through nextString.
 */
package com.garnorio.lionplus.utils;

import com.google.gson.TypeAdapter;

import com.google.gson.stream.JsonReader;

public class StringAdapter extends TypeAdapter {
	@Override
	public final Object read(JsonReader reader) {
		// 9 is the reader's null token
		if (reader.peek() == 9) {
			reader.nextNull();
			return "";
		}

		// nextString also returns numbers as text; objects, arrays and booleans make it throw
		// IllegalStateException.
		return reader.nextString();
	}
}
