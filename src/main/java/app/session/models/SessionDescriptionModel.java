/*
 * Shows the session description as formatted text. bind finds the single TextView through the
 * holder's one-entry property table and sets the spanned result of parsing description as HTML.
 */
package app.session.models;

import android.text.Spanned;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import epoxy.BindingHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;
import androidx.core.text.HtmlCompat;

import de.obrotec.android.R;

public abstract class SessionDescriptionModel extends EpoxyModelWithHolder<SessionDescriptionModel.SessionDescriptionHolder> {
    public String description = "";

    public static final class SessionDescriptionHolder extends BindingHolder {
        /**
         * Holds a single entry at index 0 for tvDescription; bind reads that index.
         */
        public static final KProperty[] properties;
        public final ReadOnlyProperty tvDescription = bindView(R.id.session_description);

        static {
            PropertyReference1Impl descriptionProperty = new PropertyReference1Impl(SessionDescriptionHolder.class, "tvDescription", "getTvDescription()Landroid/widget/TextView;", 0);
            properties = new KProperty[]{descriptionProperty};
        }
    }

    @Override
    public void bind(SessionDescriptionHolder holder) {
        // Throws at once if holder is null, before any view lookup.
        Intrinsics.checkNotNullParameter(holder, "holder");
        TextView tvDescription = (TextView) holder.tvDescription.getValue(holder, SessionDescriptionHolder.properties[0]);
        // The HTML is parsed again on every bind, in legacy mode and with no image getter or tag handler.
        // An empty description gives empty text.
        Spanned spanned = HtmlCompat.fromHtml(this.description, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null);
        // Throws if fromHtml returned null; otherwise the spanned text replaces whatever a
        // recycled view showed.
        Intrinsics.checkNotNullExpressionValue(spanned, "HtmlCompat.fromHtml(this\u2026 imageGetter, tagHandler)");
        tvDescription.setText(spanned);
    }
}
