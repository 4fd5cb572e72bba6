package de.obrotec.android.utils.architecture;

import androidx.viewbinding.ViewBinding;

/**
 * implemented by classes that provide a BaseView
 */
public interface ViewProvider<T extends ViewBinding> {
    /**
     * Read during view creation, so it must already be available then.
     */
    public BaseView<T> getBaseView();
}
