/*
 * Produces a new object on each get() call through the stored no-argument constructor; toString
 * shows the stored class's name, not the constructor.
 */
package app.json;

import java.lang.reflect.Constructor;

public class ConstructorProvider extends Provider<Object> {
    public final Constructor constructor;
    public final Class type;

    public ConstructorProvider(Constructor constructor, Class type) {
        this.constructor = constructor;
        this.type = type;
    }

    @Override
    public Object get() {
        // Exceptions thrown by the constructor body arrive wrapped in InvocationTargetException,
        // and that wrapper is what gets rethrown unchecked.
        try { return constructor.newInstance(); }
        catch(Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public String toString() {
        return type.getName();
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
