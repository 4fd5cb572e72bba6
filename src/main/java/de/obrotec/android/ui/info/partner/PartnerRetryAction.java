package de.obrotec.android.ui.info.partner;

import partner.LoadPartnersAction;

import s8.a_2;

import t8.i_2;

/**
 * Reload partner list
 */
public final class PartnerRetryAction extends i_2 implements a_2 {
    public final PartnerView partnerView;

    public PartnerRetryAction(PartnerView partnerView) {
        super(0);
        this.partnerView = partnerView;
    }

    /**
     * Retry dispatches the same load action PartnerView dispatches at start. Nothing else is reset
     * here.
     */
    @Override
    public Object b() {
        partnerView.viewModel.dispatch(new LoadPartnersAction());
        return j8.i_2.a;
    }
}
