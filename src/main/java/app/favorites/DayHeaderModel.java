/*
 * Abstract Epoxy model that shows one line of text: bind fetches the title view from the holder's
 * delegate and sets this.title on it. The holder finds its views through delegates from bindView,
 * and each lookup is passed an entry of a static property table.
 */
package app.favorites;

import android.widget.TextView;

import de.obrotec.android.R;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import epoxy.BindingHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public abstract class DayHeaderModel extends EpoxyModelWithHolder<DayHeaderModel.DayHeaderHolder> {
    /**
     * Starts empty, so a model bound before any title is set shows blank text.
     */
    public String title = "";

    @Override
    public void bind(DayHeaderHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ((TextView) holder.titleView.getValue(holder, DayHeaderHolder.properties[0])).setText(this.title);
    }

    public static final class DayHeaderHolder extends BindingHolder {
        public static final KProperty[] properties;
        public final ReadOnlyProperty titleView = bindView(R.id.title);

        static {
            PropertyReference1Impl titleProperty = new PropertyReference1Impl(DayHeaderHolder.class, "tvTitle", "getTvTitle()Landroid/widget/TextView;", 0);
            // bind() reads the title view through properties[0], so this array must keep the title
            // property at index 0.
            properties = new KProperty[]{titleProperty};
        }
    }
}
