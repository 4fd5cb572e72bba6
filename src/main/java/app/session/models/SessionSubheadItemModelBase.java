/*
 * Binds a subhead row by writing the model's subhead text into the holder's session_subhead
 * TextView. The holder resolves that view lazily through a bindView property, which bind reads
 * with the KProperty kept in the static array.
 */
package app.session.models;

import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import epoxy.BindingHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import de.obrotec.android.R;

public abstract class SessionSubheadItemModelBase extends EpoxyModelWithHolder<SessionSubheadItemModelBase.SubheadHolder> {

    /**
     * Non-null default. The subclass setter also refuses null, so bind gets a string unless the
     * field is written directly.
     */
    public String subhead = "";

    @Override
    public void bind(SubheadHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ((TextView) holder.tvSubhead.getValue(holder, SubheadHolder.properties[0])).setText(subhead);
    }

    public static final class SubheadHolder extends BindingHolder {
        public final ReadOnlyProperty tvSubhead = bindView(R.id.session_subhead);

        /**
         * Single entry, read as properties[0] in bind.
         */
        public static final KProperty[] properties = new KProperty[]{
                new PropertyReference1Impl(SubheadHolder.class, "tvSubhead", "getTvSubhead()Landroid/widget/TextView;", 0)
        };
    }
}
