/*
 * Immutable value for one beacon record: an hmac string plus three ints (id, major, minor), marked
 * so Moshi generates a JSON adapter whose keys match the constructor's @Json names. Equality and
 * hashing cover all four fields. copy builds a fresh instance from the values it is given, not
 * from this one's.
 */
package de.obrotec.android.data.models;

import com.squareup.moshi.JsonClass;

import com.squareup.moshi.Json;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

@JsonClass(generateAdapter = true)
public final class Beacon {
   // all elements are mandatory!!!
   public final String hmac;
   public final int major;
   public final int minor;
   public final int id;

   /**
    * Parameter order is hmac, id, major, minor, which differs from the field order; positional
    * callers such as the adapter must follow this order.
    */
   public Beacon(@Json(name = "hmac") @NotNull String hmac,
                 @Json(name = "id") int id,
                 @Json(name = "major") int major,
                 @Json(name = "minor") int minor) {
      this.hmac = hmac;
      this.id = id;
      this.major = major;
      this.minor = minor;
   }

   @NotNull
   public final Beacon copy(@NotNull @Json(name = "hmac") String hmac,
                            @Json(name = "id") int id,
                            @Json(name = "major") int major,
                            @Json(name = "minor") int minor) {
      return new Beacon(hmac, id, major, minor);
   }

   @Override
   public String toString() {
      return "Beacon(hmac=" + this.hmac + ", id=" + this.id + ", major=" + this.major + ", minor=" + this.minor + ")";
   }

   @Override
   public int hashCode() {
      // Folds the fields with multiplier 31 in the same order that equals compares them; hmac must
      // be non-null or this throws NullPointerException.
      return (((this.hmac.hashCode() * 31 + id) * 31 + this.major) * 31
              + this.minor);
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof Beacon) {
            Beacon beacon = (Beacon)other;
            if (Objects.equals(this.hmac, beacon.hmac) &&
                    this.id == beacon.id &&
                    this.major == beacon.major) {
               return this.minor == beacon.minor;
            }
         }
         return false;
      } else {
         return true;
      }
   }
}
