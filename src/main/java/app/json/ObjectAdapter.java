/*
 * Moshi JsonAdapter fixed to Object that adds nothing; subclasses implement fromJson and toJson.
 */
package app.json;

import com.squareup.moshi.JsonAdapter;

public abstract class ObjectAdapter extends JsonAdapter<Object> {
}
