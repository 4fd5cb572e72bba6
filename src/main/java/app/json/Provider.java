/*
 * Source of a T value, produced by each subclass on every get() call.
 */
package app.json;

public abstract class Provider<T> {
    public abstract T get();
}
