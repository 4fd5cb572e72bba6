package de.obrotec.android.utils.architecture;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import a1.a_2;

import app.util.e_2;

/**
 * Same binding order and view-lifecycle observer setup as BindingFragment.
 */
public abstract class BindingDialogFragment<T extends a_2> extends e_2 implements ViewProvider<T> {

    public abstract a_2 createBinding(LayoutInflater inflater, ViewGroup container);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Ties observers to the view lifecycle rather than the dialog fragment's own.
        getBaseView().addLifecycleObserver(getViewLifecycleOwner().getLifecycle());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        var binding = createBinding(inflater, container);
        ((BaseView) getBaseView()).bind(binding);
        return getBaseView().getBinding().a();
    }

}
