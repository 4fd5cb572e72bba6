/*
 * Base model for the retry item. bind forces a full-span size, makes the wrapper layout visible
 * and sets a click listener on the retry button, built from this model. The views come from
 * RetryHolder's lazily bound properties, read through the PROPERTIES array, whose indexes follow
 * the order set in its static initializer.
 */
package epoxy;

import android.widget.Button;
import android.widget.RelativeLayout;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import spans.FullSpanSize;
import app.util.AppUtilsKt;
import de.obrotec.android.R;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

/**
 * Base model for the retry item.
 */
public abstract class RetryModelBase extends EpoxyModelWithHolder<RetryModelBase.RetryHolder> {

    /**
     * Defaults to DefaultSupplier.INSTANCE, which returns Unit and does nothing, so it is non-null
     * unless setProvider passes null.
     */
    public Function0<Unit> provider = DefaultSupplier.INSTANCE;

    @Override
    public void bind(RetryHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The cast on the next line means bind works only when this is a RetryItemModel, the only
        // subclass here.
        FullSpanSize spanSize = FullSpanSize.INSTANCE;
        ((RetryItemModel) this).spanSizeOverride(spanSize);
        ReadOnlyProperty rlWrapper = holder.rlWrapper;
        KProperty[] properties = RetryHolder.PROPERTIES;
        // Each getValue finds the view on first read and caches it in the property, so later binds
        // of the same holder reuse the same views.
        AppUtilsKt.setVisible((RelativeLayout) rlWrapper.getValue(holder, properties[0]), true);
        ((Button) holder.btnRetry.getValue(holder, properties[1])).setOnClickListener(new RetryClickListener(this));
    }

    public static final class RetryHolder extends BindingHolder {
        public static final KProperty[] PROPERTIES;

        /**
         * Each property looks its id up in the view stored by bindView(View), so neither may be
         * read before that call.
         */
        public final ReadOnlyProperty rlWrapper = bindView(R.id.rlWrapper);
        public final ReadOnlyProperty btnRetry = bindView(R.id.btnRetry);

        // Property references used when looking up the bound views
        static {
            // The order here fixes the indexes bind uses: 0 for rlWrapper, 1 for btnRetry.
            KProperty[] properties = new KProperty[2];
            PropertyReference1Impl rlWrapperProperty = new PropertyReference1Impl(RetryHolder.class, "rlWrapper", "getRlWrapper()Landroid/widget/RelativeLayout;", 0);
            properties[0] = rlWrapperProperty;
            PropertyReference1Impl btnRetryProperty = new PropertyReference1Impl(RetryHolder.class, "btnRetry", "getBtnRetry()Landroid/widget/Button;", 0);
            properties[1] = btnRetryProperty;
            PROPERTIES = properties;
        }
    }

}
