package de.obrotec.android.utils.moshi;

import aa.b_2;
import aa.e_2;

import androidx.activity.result.d_2;

import ca.k_2;

import app.json.f_2;

import y9.l_2;
import y9.l_2$a;

public final class OffsetDateTimeAdapter {

    // parses with the ISO offset date time formatter
    @f_2
    public final l_2 fromJson(String value) {
        b_2 formatter = b_2.i;
        l_2 unusedConstant = l_2.h;
        t8.a_2.o(formatter, "formatter");
        k_2<l_2> query = l_2.i;
        t8.a_2.o(value, "text");
        t8.a_2.o(query, "type");
        Object parsed;
        try {
            aa.a_2 parsedFields = formatter.d(value, null);
            parsedFields.z(formatter.d, formatter.e);
            parsed = ((l_2$a) query).a(parsedFields);
        } catch (e_2 parseException) {
            // Parse exceptions propagate unchanged; other runtime errors are wrapped below.
            throw parseException;
        } catch (RuntimeException e) {
            // Only the message is shortened: a 100-character value shows its first 64 plus "...",
            // while the exception keeps the full text.
            String abbreviated = value.length() > 64 ? value.subSequence(0, 64).toString() + "..." : value.toString();
            throw new e_2(d_2.a("Text '", abbreviated, "' could not be parsed: ").append(e.getMessage()).toString(), value, 0, e);
        }
        return (l_2) parsed;
    }

    @e7.k_2
    public final String toJson(l_2 value) {
        // Uses the same formatter, so output reads back through fromJson.
        return value.s(b_2.i);
    }
}
