package partner.info.epoxy;

import com.airbnb.epoxy.EpoxyModel;

/**
 * Setters of the partner logo model, each returning the builder for chaining.
 */
public interface PartnerLogoModelBuilder {
    PartnerLogoModelBuilder link(String link);

    PartnerLogoModelBuilder drawableUrl(String drawableUrl);

    PartnerLogoModelBuilder fullSize(boolean fullSize);

    PartnerLogoModelBuilder setSpanSizeLookup(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    PartnerLogoModelBuilder setIds(Number[] ids);
}
