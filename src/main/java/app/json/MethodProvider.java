package app.json;

import java.lang.reflect.Method;

public class MethodProvider extends Provider<Object> {
    public final Method m;
    public final Object o;
    public final Class type;

    public MethodProvider(Method m, Object o, Class type) {
        this.m = m;
        this.o = o;
        this.type = type;
    }

    @Override
    public Object get() {
        try { return m.invoke(o, type); }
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
