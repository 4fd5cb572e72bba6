/*
 * Field-less model for JSON responses whose content the app discards.
 */
package de.obrotec.android.data.models;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class EmptyResponse {
}
