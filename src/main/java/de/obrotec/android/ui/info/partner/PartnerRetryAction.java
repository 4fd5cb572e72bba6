/*
 * Builds a no-argument function that asks the partner view model to load partners again by
 * dispatching a new load action.
 */
package de.obrotec.android.ui.info.partner;

import partner.LoadPartnersAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Reload partner list
 */
public final class PartnerRetryAction extends Lambda implements Function0 {
    public final PartnerView partnerView;

    public PartnerRetryAction(PartnerView partnerView) {
        super(0);
        this.partnerView = partnerView;
    }

    @Override
    public Object invoke() {
        partnerView.viewModel.dispatch(new LoadPartnersAction());
        return Unit.INSTANCE;
    }
}
