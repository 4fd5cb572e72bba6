/*
 * Holds the IndexResolver that subclasses call to work out how far a pop goes.
 */
package app.core;

import app.callback.IndexResolver;

public abstract class BaseNavigator implements NavigationStateHandler {

    public final IndexResolver controller;

    public BaseNavigator(IndexResolver controller) {
        this.controller = controller;
    }
}
