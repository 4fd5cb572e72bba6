/*
 * Appends a temporal field's string form to a message preamble.
 */
package app.text;

import org.threeten.bp.temporal.TemporalField;

public final class ErrorMessages {

	public static String concatField(String preamble, TemporalField field) {
		return preamble + field;
	}
}
