package de.obrotec.android.utils.architecture;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import dagger.android.support.DaggerFragment;

/**
 * Same binding order and view-lifecycle observer setup as BindingDialogFragment.
 */
public abstract class BindingFragment<T extends ViewBinding> extends DaggerFragment implements ViewProvider<T> {

    public abstract ViewBinding createBinding(LayoutInflater inflater, ViewGroup container);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Ties observers to the view lifecycle rather than the fragment's own.
        getBaseView().addLifecycleObserver(getViewLifecycleOwner().getLifecycle());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        var binding = createBinding(inflater, container);
        ((BaseView) getBaseView()).bind(binding);
        return getBaseView().getBinding().getRoot();
    }

}
