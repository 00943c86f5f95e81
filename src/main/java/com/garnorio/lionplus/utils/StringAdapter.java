package com.garnorio.lionplus.utils;

import a8.b0_2;

import h8.a_2;

public class StringAdapter extends b0_2 {
	@Override
	public final Object b(a_2 reader) {
		// 9 is the reader's null token
		if (reader.p0() == 9) {
			reader.l0();
			// A JSON null is consumed and returned as "" rather than null.
			return "";
		}

		return reader.n0();
	}
}
