/*
 * Epoxy model base that binds one string into a TextView reached through its holder. The holder
 * looks up the view lazily through a delegate and a static property array, and bind writes text
 * into it on every bind.
 */
package partner.info.epoxy;

import android.widget.TextView;

import de.obrotec.android.R;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import epoxy.BindingHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public abstract class HeadlineModelBase extends EpoxyModelWithHolder<HeadlineModelBase.HeadlineHolder> {

    /**
     * Defaults to the empty string, so a model bound before any text is set shows an empty view.
     */
    public String text = "";

    @Override
    public void bind(HeadlineHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ((TextView) holder.textView.getValue(holder, HeadlineHolder.delegatedProperties[0])).setText(text);
    }

    public static final class HeadlineHolder extends BindingHolder {
        public static final KProperty[] delegatedProperties;
        /**
         * The delegate is read with delegatedProperties[0], so the static block must fill that
         * array before bind runs; class initialisation ensures this.
         */
        public final ReadOnlyProperty textView = bindView(R.id.text);

        static {
            PropertyReference1Impl textProperty = new PropertyReference1Impl(HeadlineHolder.class, "tv", "getTv()Landroid/widget/TextView;", 0);
            delegatedProperties = new KProperty[] { textProperty };
        }
    }
}
