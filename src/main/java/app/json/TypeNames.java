/*
 * Builds a name by appending a type's toString text to a string prefix.
 */
package app.json;

import java.lang.reflect.Type;

public final class TypeNames {
    public static String concat(String name, Type key) {
        return name + key;
    }
}
