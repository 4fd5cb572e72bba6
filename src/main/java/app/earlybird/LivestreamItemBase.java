package app.earlybird;

import android.widget.Button;

import com.airbnb.epoxy.u_2;

import java.util.Objects;

import de.obrotec.android.R;
import epoxy.BindingHolder;
import t8.l_2;
import t8.o_2;

/**
 * Title defaults to "" and the action defaults to the shared no-op until the setters replace them.
 */
public abstract class LivestreamItemBase extends u_2<LivestreamItemBase.ButtonHolder> {

    public String title;

    public s8.a_2<j8.i_2> clickAction;

    public LivestreamItemBase() {
        this.title = "";
        this.clickAction = DefaultClickAction.INSTANCE;
    }

    /**
     * Each bind sets the text and a new listener. That listener holds this model and reads
     * clickAction at click time, not at bind time.
     */
    @Override
    public void e(ButtonHolder holder) {
        v8.a_2 streamButton = holder.streamButtonView;
        z8.f_2[] properties = ButtonHolder.$$delegatedProperties;
        ((Button) streamButton.a(holder, properties[0])).setText(title);
        ((Button) holder.streamButtonView.a(holder, properties[0]))
            .setOnClickListener(new EarlyBirdClickHandler(this));
    }

    public static final class ButtonHolder extends BindingHolder {

        public static final z8.f_2[] $$delegatedProperties;

        public final v8.a_2 streamButtonView = bindView(R.id.streamButton);

        static {
            // e reads properties[0], so index 0 must stay paired with streamButtonView.
            z8.f_2[] properties = new z8.f_2[1];
            l_2 reference = new l_2(
                ButtonHolder.class,
                "streamButton",
                "getStreamButton()Landroid/widget/Button;",
                0);
            Objects.requireNonNull(o_2.a);
            properties[0] = reference;
            $$delegatedProperties = properties;
        }
    }
}
