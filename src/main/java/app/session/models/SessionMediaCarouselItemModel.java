package app.session.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Extends ThumbnailModel. Equality, hashing and toString use its url, size and onClick fields on
 * top of the base model's own state.
 */
public class SessionMediaCarouselItemModel extends ThumbnailModel implements GeneratedModel {
    @Override
    public void handlePostBind(Object object, int position) {
        // Both bind hooks check that the model still matches the state it had when added. Changing
        // url, size or onClick after addTo fails here.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The model is added to the controller before debug validation is set up for it.
        controller.addInternal(this);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SessionMediaCarouselItemModel)) {
            return false;
        }
        // Base state is compared first. onClick takes part in equality, so a new action instance
        // makes the model unequal.
        if (!super.equals(o)) {
            return false;
        }
        ThumbnailModel that = (SessionMediaCarouselItemModel) o;
        String url = this.url;
        if (url != null ? !url.equals(that.url) : that.url != null) {
            return false;
        }
        if (size != that.size) {
            return false;
        }
        s8.a_2<j8.i_2> onClick = this.onClick;
        if (onClick != null ? !onClick.equals(that.onClick) : that.onClick != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode() * 31;
        String url = this.url;
        // The four "+ 0" steps only multiply by 31. The fields hashed must stay the same as those
        // in equals.
        int partial = ((((((result + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (url != null ? url.hashCode() : 0)) * 31 + size) * 31;
        s8.a_2<j8.i_2> onClick = this.onClick;
        return partial + (onClick != null ? onClick.hashCode() : 0);
    }

    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public String toString() {
        return android.support.v4.media.b_2.a("SessionMediaCarouselItemModel_{url=").append(url).append(", size=")
                .append(size).append("}").append(super.toString()).toString();
    }

    @Override
    public ThumbnailModel.Holder w() {
        return new ThumbnailModel.Holder();
    }

    // layout resource id
    @Override
    public int i() {
        return 2131558507;
    }

    @Override
    public void t(ThumbnailModel.Holder holder) {
    }
}
