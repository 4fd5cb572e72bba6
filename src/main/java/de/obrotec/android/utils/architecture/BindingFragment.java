package de.obrotec.android.utils.architecture;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import a1.a_2;

import app.util.b_2;

/**
 * base class for viewbinding fragments
 */
public abstract class BindingFragment<T extends a_2> extends b_2 implements ViewProvider<T> {

    public abstract a_2 createBinding(LayoutInflater inflater, ViewGroup container);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Observers follow the view lifecycle, which can end while the fragment itself lives on.
        getBaseView().addLifecycleObserver(getViewLifecycleOwner().getLifecycle());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must be bound before its root is read back below.
        var binding = createBinding(inflater, container);
        ((BaseView) getBaseView()).bind(binding);
        return getBaseView().getBinding().a();
    }
}
