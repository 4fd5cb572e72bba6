/*
 * Base Epoxy model for a livestream button: it holds the title and click action and, on bind,
 * writes the title onto the holder's stream button and attaches a SharedClickHandler for this
 * model. ButtonHolder exposes that button as a delegated property looked up through
 * $$delegatedProperties.
 */
package app.earlybird;

import android.widget.Button;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import de.obrotec.android.R;
import epoxy.BindingHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public abstract class LivestreamItemBase extends EpoxyModelWithHolder<LivestreamItemBase.ButtonHolder> {

    public String title;

    public Function0<Unit> clickAction;

    public LivestreamItemBase() {
        // These defaults give an empty label and a no-op action, so an item bound before its
        // setters run shows an empty label and ignores clicks.
        this.title = "";
        this.clickAction = DefaultClickAction.INSTANCE;
    }

    @Override
    public void bind(ButtonHolder holder) {
        // The handler reads clickAction when the click happens, not when bind runs, so an action
        // set later still takes effect without a rebind.
        ReadOnlyProperty streamButton = holder.streamButtonView;
        KProperty[] properties = ButtonHolder.$$delegatedProperties;
        ((Button) streamButton.getValue(holder, properties[0])).setText(title);
        ((Button) holder.streamButtonView.getValue(holder, properties[0]))
            .setOnClickListener(new SharedClickHandler(this));
    }

    public static final class ButtonHolder extends BindingHolder {

        public static final KProperty[] $$delegatedProperties;

        public final ReadOnlyProperty streamButtonView = bindView(R.id.streamButton);

        static {
            // bind reads properties[0], so index 0 must stay paired with streamButtonView.
            KProperty[] properties = new KProperty[1];
            PropertyReference1Impl reference = new PropertyReference1Impl(
                ButtonHolder.class,
                "streamButton",
                "getStreamButton()Landroid/widget/Button;",
                0);
            properties[0] = reference;
            $$delegatedProperties = properties;
        }
    }
}
