package app.json;

import java.lang.reflect.Method;

public class ClassMethodProvider extends Provider<Object> {
    public final Method m;
    public final Class type;

    public ClassMethodProvider(Method m, Class type) {
        this.m = m;
        this.type = type;
    }

    @Override
    public Object get() {
        try { return m.invoke(null, type, Object.class);}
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
