package partner.info.epoxy;

import com.airbnb.epoxy.EpoxyModel;

/**
 * Setters of the partner headline model, each returning the builder for chaining.
 */
public interface PartnerHeadlineModelBuilder {
    PartnerHeadlineModelBuilder text(String text);

    PartnerHeadlineModelBuilder setSpanSizeLookup(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    PartnerHeadlineModelBuilder setIds(Number[] ids);
}
