package app.favorites;

import android.widget.TextView;

import butterknife.R;

import com.airbnb.epoxy.u_2;

import java.util.Objects;

import epoxy.BindingHolder;
import t8.o_2;

/**
 * Binds one title into a header row. The title starts empty rather than null.
 */
public abstract class DayHeaderModel extends u_2<DayHeaderModel.DayHeaderHolder> {
    public String title = "";

    @Override
    public void e(DayHeaderHolder holder) {
        z0.a_2.h(holder, "holder");
        ((TextView) holder.titleView.a(holder, DayHeaderHolder.properties[0])).setText(this.title);
    }

    public static final class DayHeaderHolder extends BindingHolder {
        public static final z8.f_2[] properties;
        public final v8.a_2 titleView = bindView(R.id.title);

        static {
            t8.l_2 titleProperty = new t8.l_2(DayHeaderHolder.class, "tvTitle", "getTvTitle()Landroid/widget/TextView;", 0);
            Objects.requireNonNull(o_2.a);
            // e() reads the title view through properties[0], so this array must keep the title
            // property at index 0.
            properties = new z8.f_2[]{titleProperty};
        }
    }
}
