package de.obrotec.android.utils.architecture;

import a1.a_2;

/**
 * implemented by classes that provide a BaseView
 */
public interface ViewProvider<T extends a_2> {
    /**
     * Read during view creation, so it must already be available then.
     */
    public BaseView<T> getBaseView();
}
