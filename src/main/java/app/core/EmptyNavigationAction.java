/*
 * A final SealedBase subclass with no fields whose constructor passes null upward.
 */
package app.core;

public final class EmptyNavigationAction extends SealedBase {

    public EmptyNavigationAction() {
        super(null);
    }
}
