/*
 * Epoxy model for one image in the session's media carousel, built on ThumbnailModel's
 * thumbnailUrl, size and onThumbnailClick fields. Callers chain id, url, size and onClick, then
 * add the model to a controller. Each setter calls onMutation first, which Epoxy uses to reject
 * changes after the model is added. addTo stores a hash, and the pre- and post-bind hooks compare
 * it with the current one, so equals and hashCode must cover every field a setter writes.
 */
package app.session.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import de.obrotec.android.R;

public class SessionMediaCarouselItemModel extends ThumbnailModel implements GeneratedModel {
    public SessionMediaCarouselItemModel id(Number... numbers) {
        super.id(numbers);
        return this;
    }

    public SessionMediaCarouselItemModel url(String url) {
        onMutation();
        this.thumbnailUrl = url;
        return this;
    }

    public SessionMediaCarouselItemModel size(int size) {
        onMutation();
        this.size = size;
        return this;
    }

    public SessionMediaCarouselItemModel onClick(Function0 onClick) {
        onMutation();
        this.onThumbnailClick = onClick;
        return this;
    }

    @Override
    public void handlePostBind(Object object, int position) {
        // Throws when the hash differs from the one taken at addTo, meaning bind itself changed a
        // field.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // super.addTo runs first; addWithDebugValidation then records the state that both bind
        // hooks check.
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
        // The parent model's checks run first; only the three own fields follow.
        if (!super.equals(o)) {
            return false;
        }
        ThumbnailModel that = (SessionMediaCarouselItemModel) o;
        String url = this.thumbnailUrl;
        if (url != null ? !url.equals(that.thumbnailUrl) : that.thumbnailUrl != null) {
            return false;
        }
        if (size != that.size) {
            return false;
        }
        Function0<Unit> onClick = this.onThumbnailClick;
        // onClick is compared with equals, so two models holding different lambda instances are
        // unequal even if the lambdas do the same thing.
        if (onClick != null ? !onClick.equals(that.onThumbnailClick) : that.onThumbnailClick != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode() * 31;
        String url = this.thumbnailUrl;
        // The zero terms only multiply by 31, so this is super.hashCode()*31^6 + url hash*31^2 +
        // size*31, and the onClick hash is added below. Raising size from 100 to 101 moves the
        // hash by 31, and int overflow wraps.
        int partial = ((((((result + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (url != null ? url.hashCode() : 0)) * 31 + size) * 31;
        Function0<Unit> onClick = this.onThumbnailClick;
        return partial + (onClick != null ? onClick.hashCode() : 0);
    }

    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public String toString() {
        // onThumbnailClick is left out of the text.
        return new StringBuilder("SessionMediaCarouselItemModel_{url=").append(thumbnailUrl).append(", size=")
                .append(size).append("}").append(super.toString()).toString();
    }

    @Override
    public ThumbnailModel.ThumbnailHolder createNewHolder() {
        return new ThumbnailModel.ThumbnailHolder();
    }

    // layout resource id
    @Override
    public int getDefaultLayout() {
        return R.layout.item_session_image;
    }

    @Override
    public void unbind(ThumbnailModel.ThumbnailHolder holder) {
    }
}
