/*
 * Epoxy model for the row shown when there are no favourites. It carries no data of its own, so
 * equality, hash and toString rest on the superclass. It follows the same add-then-validate cycle
 * as the other item models: addTo registers the model, and the two bind hooks check that it has
 * not changed since.
 */
package app.favorites;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.Objects;

import de.obrotec.android.R;

public class NoFavoritesItemModel extends EmptyModel implements GeneratedModel, NoFavoritesModelBuilder {
    /**
     * Returns the builder type so calls can chain; id(long) below does the same but returns
     * EpoxyModel.
     */
    public NoFavoritesModelBuilder setId(long id) {
        super.id(id);
        return this;
    }

    @Override
    public void handlePostBind(Object holder, int position) {
        EmptyHolder emptyHolder = (EmptyHolder) holder;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object holder, int position) {
        EmptyHolder emptyHolder = (EmptyHolder) holder;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof NoFavoritesItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        // The instanceof test already excluded null, so this never throws, and equality is decided
        // by super.equals alone.
        Objects.requireNonNull((NoFavoritesItemModel) obj);
        return true;
    }

    @Override
    public int hashCode() {
        // Multiplies the superclass hash by 31 four times; a super hash of 2 gives 2 * 923521 =
        // 1847042.
        return ((((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0);
    }

    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.item_favorites_empty;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("NoFavoritesItemModel_{");
        builder.append("}");
        builder.append(super.toString());
        return builder.toString();
    }

    @Override
    public EpoxyHolder createNewHolder() {
        return new EmptyHolder();
    }

    @Override
    public void unbind(Object holder) {
        // Nothing is released on unbind; the cast only throws for a holder of another type.
        EmptyHolder emptyHolder = (EmptyHolder) holder;
    }

    @Override
    public void unbind(EpoxyHolder holder) {
        EmptyHolder emptyHolder = (EmptyHolder) holder;
    }
}
