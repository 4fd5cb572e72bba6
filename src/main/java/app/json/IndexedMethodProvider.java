package app.json;

import java.lang.reflect.Method;

public class IndexedMethodProvider extends Provider<Object> {
    public final Method m;
    public final Class t;
    public final int v;

    public IndexedMethodProvider(Method m, Class t, int v) {
        this.m = m;
        this.t = t;
        this.v = v;
    }

    @Override
    public Object get() {
        try { return m.invoke(null, t, v); }
        catch(Throwable ex) { throw rethrow(ex); }
    }

    @Override
    public String toString() {
        return t.getName();
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
