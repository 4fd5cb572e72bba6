/*
 * Epoxy model for a day heading in the favourites list, built on DayHeaderModel, which holds the
 * title and binds it. It adds a fluent title setter, id setters, the layout and holder to create,
 * and equals and hashCode over the title. Those two methods matter beyond lookups: addTo registers
 * the model with debug validation, and the pre- and post-bind hooks check that the model has not
 * changed since then. Any field that bind shows must therefore be part of them.
 */
package app.favorites;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.Objects;

import de.obrotec.android.R;

public class DayHeaderItemModel extends DayHeaderModel implements GeneratedModel, DayHeaderModelBuilder {
    public DayHeaderModelBuilder setSpanSizes(Number[] spanSizes) {
        id(spanSizes);
        return this;
    }

    public DayHeaderModelBuilder setTitle(String title) {
        // onMutation runs before the write so Epoxy can reject a change to a model that is already
        // added to a controller. The Kotlin check then throws on a null title, which keeps null
        // out of title through this setter.
        onMutation();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "<set-?>");
        super.title = title;
        return this;
    }

    @Override
    public void handlePostBind(Object holder, int position) {
        DayHeaderHolder dayHeaderHolder = (DayHeaderHolder) holder;
        // Both this method and handlePreBind report the bind position through validateStateHasNotChangedSinceAdded. Only the message differs.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object holder, int position) {
        DayHeaderHolder dayHeaderHolder = (DayHeaderHolder) holder;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // The super call adds the model first, and the validation step then registers it so the
        // two bind hooks have a state to compare against.
        addWithDebugValidation(controller);
    }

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
        // After the instanceof test obj cannot be null, so this check never throws.
        Objects.requireNonNull(dayHeaderModel);
        String title = super.title;
        if (title != null) {
            if (!title.equals(dayHeaderModel.title)) {
                return false;
            }
        } else if (dayHeaderModel.title != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The superclass hash is multiplied by 31 five times, and the zero terms add nothing. With
        // a super hash of 1 and a null title, the result is 31^5 = 28629151. Larger values wrap
        // silently in int arithmetic.
        int hashCode = ((((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31;
        String title = super.title;
        int titleHash = 0;
        if (title != null) {
            titleHash = title.hashCode();
        }
        return hashCode + titleHash;
    }

    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.item_favorites_day_header;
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
    public void unbind(DayHeaderHolder holder) {
        DayHeaderHolder dayHeaderHolder = (DayHeaderHolder) holder;
    }

    public DayHeaderModelBuilder setId(CharSequence charSequence) {
        // Epoxy derives the model's long id from the character sequence.
        id(charSequence);
        return this;
    }
}
