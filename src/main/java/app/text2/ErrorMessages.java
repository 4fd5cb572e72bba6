package app.text2;

import ca.i_2;

public final class ErrorMessages {

	/**
	 * Uses plain concatenation, so a null field gives "Unsupported field: null".
	 */
	public static String concatField(String preamble, i_2 field) {
		return preamble + field;
	}
}
