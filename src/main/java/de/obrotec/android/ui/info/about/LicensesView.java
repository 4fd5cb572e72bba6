/*
 * Builds a licenses screen inside a toolbar layout. On the create event it sets the title, then
 * places an AboutLibraries list fragment into the fragment_container view through this fragment's
 * child fragment manager, passing the LibsBuilder along as a serialized argument. Last, it hands
 * the back button a shared click handler built around this view.
 */
package de.obrotec.android.ui.info.about;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.info.ui.LicensesFragment;

import app.ui.binding.ToolbarBinding;

import com.mikepenz.aboutlibraries.LibsBuilder;
import com.mikepenz.aboutlibraries.ui.LibsSupportFragment;
import com.ncapdevi.fragnav.FragNavController;

import de.obrotec.android.R;
import de.obrotec.android.utils.architecture.BaseView;

import app.earlybird.SharedClickHandler;

/**
 * View holder for Licenses fragment
 */
public final class LicensesView extends BaseView<ToolbarBinding> {

    /**
     * Configuration for the license list; it travels to the list fragment through its arguments
     * bundle, so it has to stay Serializable.
     */
    public final LibsBuilder data;

    public final LicensesFragment fragment;
    public final FragNavController navController;

    public LicensesView(
        LibsBuilder data,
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
        getBinding().titleView.setText(getContext().getString(R.string.licenses));
        // The child fragment manager ties the embedded list to this fragment, so it is created and
        // destroyed along with it.
        final FragmentManager fragmentManager = fragment.getChildFragmentManager();

        // Start a transaction on the child fragment manager
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // Pass the data as fragment arguments
        Bundle bundle = new Bundle();
        // The list fragment looks its configuration up under this key, so the two must stay in
        // step.
        bundle.putSerializable("data", data);

        // Add the licenses list fragment to the fragment_container view
        final Fragment licenseFragment = new LibsSupportFragment();
        licenseFragment.setArguments(bundle);
        // The bound layout has to contain a fragment_container view, or the transaction has
        // nowhere to place the list.
        fragmentTransaction.add(R.id.fragment_container, licenseFragment);

        // Commit the transaction
        fragmentTransaction.commit();
        // The handler receives this view, which gives it the fragment and navigation controller.
        getBinding().backButton.setOnClickListener(new SharedClickHandler(this));
    }
}
