/*
 * Moshi qualifier, kept at runtime, marking ints carried as JSON strings.
 */
package de.obrotec.android.utils.moshi;

import com.squareup.moshi.JsonQualifier;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
@JsonQualifier
public @interface StringToInt {

}
