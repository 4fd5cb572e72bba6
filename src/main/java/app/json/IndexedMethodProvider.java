/*
 * Produces an object on each get() call by invoking a static method with the stored class and int
 * index as its arguments; toString shows that class's name.
 */
package app.json;

import java.lang.reflect.Method;

public class IndexedMethodProvider extends Provider<Object> {
    public final Method method;
    public final Class type;
    public final int index;

    public IndexedMethodProvider(Method method, Class type, int index) {
        this.method = method;
        this.type = type;
        this.index = index;
    }

    @Override
    public Object get() {
        // The index is boxed to Integer for invoke, so the target must take a class and then an
        // int or Integer parameter.
        try { return method.invoke(null, type, index); }
        catch(Throwable ex) { throw rethrow(ex); }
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
