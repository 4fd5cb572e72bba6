package app.favorites;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.Objects;

/**
 * Equality and the hash cover only the superclass state and the title.
 */
public class DayHeaderItemModel extends DayHeaderModel implements GeneratedModel, DayHeaderModelBuilder {
    public DayHeaderModelBuilder setSpanSizes(Number[] spanSizes) {
        id(spanSizes);
        return this;
    }

    public DayHeaderModelBuilder setTitle(String title) {
        onMutation();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "<set-?>");
        super.title = title;
        return this;
    }

    @Override
    public void handlePostBind(Object obj, int i) {
        DayHeaderHolder dayHeaderHolder = (DayHeaderHolder) obj;
        // Both this method and handlePreBind report the bind position i through validateStateHasNotChangedSinceAdded. Only the message differs.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder v_2, Object obj, int i) {
        DayHeaderHolder dayHeaderHolder = (DayHeaderHolder) obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public void addTo(EpoxyController o_2) {
        super.addTo(o_2);
        addWithDebugValidation(o_2);
    }

    /**
     * A null title is equal only to a null title.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DayHeaderItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        DayHeaderModel dayHeaderModel = (DayHeaderItemModel) obj;
        Objects.requireNonNull(dayHeaderModel);
        String str = super.title;
        if (str != null) {
            if (!str.equals(dayHeaderModel.title)) {
                return false;
            }
        } else if (dayHeaderModel.title != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The four "* 31 + 0" steps only multiply, so the prefix is super.hashCode() * 31^5. For
        // example, 1 gives 28629151, which then gets the title's hash added, or 0 when the title
        // is null.
        int hashCode = ((((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31;
        String str = super.title;
        int i = 0;
        if (str != null) {
            i = str.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public int getDefaultLayout() {
        return 2131558494;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("FavoritesDayHeaderItemModel_{title=");
        builder.append(super.title);
        builder.append("}");
        builder.append(super.toString());
        return builder.toString();
    }

    @Override
    public DayHeaderHolder createNewHolder() {
        return new DayHeaderHolder();
    }

    /**
     * Both unbind overloads only cast, so a holder of any other type throws ClassCastException.
     */
    @Override
    public void unbind(DayHeaderHolder obj) {
        DayHeaderHolder dayHeaderHolder = (DayHeaderHolder) obj;
    }

    /**
     * Returns the builder so that calls can chain.
     */
    public DayHeaderModelBuilder setId(CharSequence charSequence) {
        id(charSequence);
        return this;
    }
}
