package de.obrotec.android.ui.info.about;

import android.os.Bundle;

import androidx.fragment.app.c0_2;
import androidx.fragment.app.n_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.info.ui.LicensesFragment;

import app.ui.binding.ToolbarBinding;

import com.ncapdevi.fragnav.FragNavController;

import de.obrotec.android.R;
import de.obrotec.android.utils.architecture.BaseView;

import app.earlybird.EarlyBirdClickHandler;

import i6.b_2;

/**
 * View holder for Licenses fragment
 */
public final class LicensesView extends BaseView<ToolbarBinding> {

    /**
     * This must be Serializable, because it is passed to the child fragment with putSerializable.
     */
    public final b_2 data;

    public final LicensesFragment fragment;
    public final FragNavController navController;

    public LicensesView(
        b_2 data,
        LicensesFragment fragment,
        FragNavController navController) {
        this.data = data;
        this.fragment = fragment;
        this.navController = navController;
    }

    /**
     * Create the licenses list fragment subview
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public final void onCreate() {
        ((ToolbarBinding) getBinding()).titleView.setText(getContext().getString(2131823519));
        final c0_2 fragmentManager = fragment.l();

        // Start a transaction on the child fragment manager
        androidx.fragment.app.a_2 fragmentTransaction = new androidx.fragment.app.a_2(fragmentManager);

        // Pass the data as fragment arguments
        Bundle bundle = new Bundle();
        // The key "data" is the name the added fragment gets this object under in its arguments.
        bundle.putSerializable("data", data);

        // Add the licenses list fragment to the fragment_container view
        final n_2 licenseFragment = new k6.a_2();
        // Arguments are attached before the transaction is built and committed, so the fragment
        // has them when it is created.
        licenseFragment.i0(bundle);
        fragmentTransaction.g(R.id.fragment_container, licenseFragment, null, 1);

        // Commit the transaction
        fragmentTransaction.c();
        ((ToolbarBinding) getBinding()).backButton.setOnClickListener(new EarlyBirdClickHandler(this));
    }
}
