/*
 * Epoxy model for one video in the session's video carousel, built on
 * SessionThumbnailItemModelBase, which binds url, size and onClick. Callers chain id, url, size
 * and onClick, then add the model to a controller. Each setter calls onMutation before writing,
 * and addTo stores the hash that the pre- and post-bind hooks check. equals and hashCode cover all
 * three fields, comparing onClick with equals, so a different lambda instance makes two models
 * unequal. The layout is item_session_video.
 */
package app.session.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import de.obrotec.android.R;

public class SessionVideoCarouselItemModel extends SessionThumbnailItemModelBase implements GeneratedModel {
    public SessionVideoCarouselItemModel id(Number... numbers) {
        super.id(numbers);
        return this;
    }

    public SessionVideoCarouselItemModel url(String url) {
        // Runs before the write, so a model already added is refused before its state changes.
        onMutation();
        this.url = url;
        return this;
    }

    /**
     * size is the thumbnail height, and bind derives the width from it as size*16/9.
     */
    public SessionVideoCarouselItemModel size(int size) {
        onMutation();
        this.size = size;
        return this;
    }

    public SessionVideoCarouselItemModel onClick(Function0 onClick) {
        onMutation();
        this.onClick = onClick;
        return this;
    }

    @Override
    public void handlePostBind(Object object, int position) {
        // Throws when the hash no longer matches the one stored at addTo, that is when bind
        // changed url, size or onClick.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SessionVideoCarouselItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            // The parent's checks come first, then url, size and onClick.
            return false;
        }
        SessionThumbnailItemModelBase that = (SessionVideoCarouselItemModel) o;
        String url = this.url;
        if (url != null ? !url.equals(that.url) : that.url != null) {
            return false;
        }
        if (size != that.size) {
            return false;
        }
        Function0<Unit> onClick = this.onClick;
        if (onClick != null ? !onClick.equals(that.onClick) : that.onClick != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode() * 31;
        String url = this.url;
        // Gives super.hashCode()*31^6 + url hash*31^2 + size*31, plus the onClick hash below.
        // Sizes 90 and 100 differ by 310, and overflow wraps.
        int partial = ((((((result + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (url != null ? url.hashCode() : 0)) * 31 + size) * 31;
        Function0<Unit> onClick = this.onClick;
        return partial + (onClick != null ? onClick.hashCode() : 0);
    }

    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public String toString() {
        // onClick is not included in the text.
        return new StringBuilder("SessionVideoCarouselItemModel_{url=").append(url).append(", size=")
                .append(size).append("}").append(super.toString()).toString();
    }

    @Override
    public SessionThumbnailItemModelBase.ThumbnailHolder createNewHolder() {
        return new SessionThumbnailItemModelBase.ThumbnailHolder();
    }

    // layout resource id
    @Override
    public int getDefaultLayout() {
        return R.layout.item_session_video;
    }

    @Override
    public void unbind(SessionThumbnailItemModelBase.ThumbnailHolder holder) {
    }
}
