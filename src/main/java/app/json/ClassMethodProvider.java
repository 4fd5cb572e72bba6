/*
 * Produces an object on each get() call by invoking a static method reflectively with the stored
 * class and Object.class as its two arguments; toString shows that class's name.
 */
package app.json;

import java.lang.reflect.Method;

public class ClassMethodProvider extends Provider<Object> {
    public final Method method;
    public final Class type;

    public ClassMethodProvider(Method method, Class type) {
        this.method = method;
        this.type = type;
    }

    @Override
    public Object get() {
        // A null receiver works only for a static method, and anything that method throws arrives
        // wrapped in InvocationTargetException.
        try { return method.invoke(null, type, Object.class);}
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
