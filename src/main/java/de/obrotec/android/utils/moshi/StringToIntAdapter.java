/*
 * Moshi adapter for StringToInt-marked values: strings are read as ints and written back as
 * strings.
 */
package de.obrotec.android.utils.moshi;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

public final class StringToIntAdapter {
    @FromJson
    @StringToInt
    public final int fromJson(String data) {
        try {
            return Integer.parseInt(data);
        } catch (NumberFormatException exp) {
            // Non-numeric, null or out-of-range text, such as "abc" or "3000000000", reads as 0.
            return 0;
        }
    }

    @ToJson
    public final String toJson(@StringToInt int data) {
        return String.valueOf(data);
    }
}
