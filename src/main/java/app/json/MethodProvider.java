/*
 * Produces an object on each get() call by invoking a method on the stored receiver, with the
 * stored class as its only argument; toString shows that class's name.
 */
package app.json;

import java.lang.reflect.Method;

public class MethodProvider extends Provider<Object> {
    public final Method method;
    public final Object receiver;
    public final Class type;

    public MethodProvider(Method method, Object receiver, Class type) {
        this.method = method;
        this.receiver = receiver;
        this.type = type;
    }

    @Override
    public Object get() {
        // A null receiver works here only if the method is static.
        try { return method.invoke(receiver, type); }
        catch(Throwable t) { throw rethrow(t); }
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
