/*
 * A Dagger-injected dialog fragment that builds its view from a view binding made by the subclass.
 * It hands that binding to the BaseView from getBaseView and returns the binding's root. Once the
 * view exists, the BaseView's observers are tied to the view lifecycle.
 */
package de.obrotec.android.utils.architecture;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import dagger.android.support.DaggerDialogFragment;

/**
 * base class for viewbinding dialog fragments
 */
public abstract class BindingDialogFragment<T extends ViewBinding> extends DaggerDialogFragment implements ViewProvider<T> {

    public abstract ViewBinding createBinding(LayoutInflater inflater, ViewGroup container);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        getBaseView().addLifecycleObserver(getViewLifecycleOwner().getLifecycle());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding here, before onViewCreated runs, means the BaseView already holds the binding
        // when its lifecycle observer is added.
        var binding = createBinding(inflater, container);
        ((BaseView) getBaseView()).bind(binding);
        return getBaseView().getBinding().getRoot();
    }
}
