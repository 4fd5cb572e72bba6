/*
 * Binds the partner screen. It picks three or four grid columns, gives the secondary list a grid
 * manager and a model builder that reads the view model's state, and subscribes an observer built
 * around this view to state changes on the fragment's view lifecycle. Last, it dispatches the
 * first load.
 */
package de.obrotec.android.ui.info.partner;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.binding.DualListBinding;

import de.obrotec.android.utils.architecture.BaseView;
import de.obrotec.android.utils.architecture.ObservableViewModel;

import partner.LoadPartnersAction;
import partner.info.epoxy.PartnerFragment;
import partner.PartnerViewModel;
import partner.info.epoxy.RebuildPartnerListAction;

/**
 * View holder for Partner fragment
 */
public final class PartnerView extends BaseView<DualListBinding> {
    public final PartnerFragment fragment;

    public final PartnerViewModel viewModel;

    /**
     * Chosen by the caller; it switches the grid from three columns to four.
     */
    public final boolean useFourColumns;

    public PartnerView(
        PartnerFragment fragment,
        PartnerViewModel viewModel,
        boolean useFourColumns) {
        this.fragment = fragment;
        this.viewModel = viewModel;
        this.useFourColumns = useFourColumns;
    }

    @Override
    public void onViewBound() {
        // calculate span count
        int spanCount = 3;
        if (useFourColumns) {
            spanCount = 4;
        }

        // initialize grid
        final GridLayoutManager manager = new GridLayoutManager(getContext(), spanCount);
        getBinding().secondaryList.setLayoutManager(manager);

        // setup page builder
        getBinding().secondaryList.withModels(
            new PartnerListBuilder(spanCount, manager, this));

        // Subscribe for state changes
        final ObservableViewModel observable = viewModel;
        final LifecycleOwner lifecycleOwner = fragment.getViewLifecycleOwner();
        final Lifecycle lifecycle = lifecycleOwner.getLifecycle();
        // The lifecycle comes from the fragment's view lifecycle owner, so the subscription
        // follows the view rather than the fragment.
        observable.subscribe(lifecycle, new RebuildPartnerListAction(this));

        // Start loading the data set
        viewModel.dispatch(new LoadPartnersAction());
    }
}
