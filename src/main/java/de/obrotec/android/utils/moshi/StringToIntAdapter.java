package de.obrotec.android.utils.moshi;

import app.json.f_2;
import app.json.k_2;

public final class StringToIntAdapter {
    @f_2
    @StringToInt
    public final int fromJson(String data) {
        try {
            return Integer.parseInt(data);
        } catch (NumberFormatException exp) {
            // Null, non-numeric or out-of-int-range text yields 0, same as a real zero.
            return 0;
        }
    }

    @k_2
    public final String toJson(@StringToInt int data) {
        return String.valueOf(data);
    }
}
