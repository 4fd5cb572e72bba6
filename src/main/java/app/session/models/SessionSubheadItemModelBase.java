package app.session.models;

import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import epoxy.BindingHolder;

/**
 * Shows one subhead. It defaults to "" so an unset model shows empty text.
 */
public abstract class SessionSubheadItemModelBase extends EpoxyModelWithHolder<SessionSubheadItemModelBase.SubheadHolder> {

    public String subhead = "";

    @Override
    public void e(SubheadHolder holder) {
        z0.a_2.h(holder, "holder");
        ((TextView) holder.tvSubhead.a(holder, SubheadHolder.properties[0])).setText(subhead);
    }

    public static final class SubheadHolder extends BindingHolder {
        public final v8.a_2 tvSubhead = bindView(2131362421);

        /**
         * Single entry, read as properties[0] in e.
         */
        public static final z8.f_2[] properties = new z8.f_2[]{
                new t8.l_2(SubheadHolder.class, "tvSubhead", "getTvSubhead()Landroid/widget/TextView;", 0)
        };
    }
}
