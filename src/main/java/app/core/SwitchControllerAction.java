/*
 * A SealedBase subclass carrying only an IndexListener; its constructor passes null to the
 * superclass.
 */
package app.core;

import app.callback.IndexListener;

public final class SwitchControllerAction extends SealedBase {
    public final IndexListener switchController;

    public SwitchControllerAction(IndexListener switchController) {
        super(null);
        this.switchController = switchController;
    }
}
