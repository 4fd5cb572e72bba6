package de.obrotec.android.utils.moshi;

import app.json.i_2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Runtime retention lets the qualifier be found by reflection.
 */
@Retention(RetentionPolicy.RUNTIME)
@i_2
public @interface StringToInt {

}
