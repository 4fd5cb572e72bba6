package de.obrotec.android.utils.architecture;

/**
 * backpressed handler for activities or fragments
 */
public interface BackPressHandler {
    /**
     * Returns whether this handler handled the back press.
     */
    public boolean onBackPressed();
}
