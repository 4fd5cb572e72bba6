/*
 * Epoxy model for one livestream button, built on LivestreamItemBase: its setters change title and
 * click action only after onMutation(), addTo registers it with the controller and then calls
 * addWithDebugValidation, and the pre- and post-bind hooks check that the model stayed unchanged
 * since it was added. equals and hashCode cover the base model, the title and the click action, so
 * Epoxy sees a changed title or a new action object as a changed item.
 */
package app.earlybird;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import de.obrotec.android.R;
import kotlin.jvm.functions.Function0;

public class LivestreamItem extends LivestreamItemBase implements
    GeneratedModel, LivestreamItemBuilder {

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object holder, int position) {
        // Both checks pass the position to validateStateHasNotChangedSinceAdded with a message
        // naming when the change happened.
        String message = "The model was changed between being added to "
            + "the controller and being bound.";
        validateStateHasNotChangedSinceAdded(message, position);
    }

    @Override
    public void handlePostBind(Object object, int position) {
        String message = "The model was changed during the bind call.";
        validateStateHasNotChangedSinceAdded(message, position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        // Added to the controller first, then validated.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LivestreamItem)) {
            return false;
        }

        if (!super.equals(o)) {
            return false;
        }

        LivestreamItem that = (LivestreamItem) o;

        // Titles compare with equals, and two null titles count as equal.
        if (this.title != null ? !this.title.equals(that.title) : that.title != null) {
            return false;
        }

        // clickAction is compared by identity, so a rebuilt item binds its own action: a loaded
        // stream titled like a default one opens its own url. hashCode counts only its presence.
        boolean thisClickActionNotNull = false;
        boolean isOtherClickActionNotNull = false;

        if (this.clickAction != null) {
            thisClickActionNotNull = true;
        }
        if (that.clickAction != null) {
            isOtherClickActionNotNull = true;
        }

        if (thisClickActionNotNull != isOtherClickActionNotNull || clickAction != that.clickAction) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Four fixed zero steps each multiply by 31, then the title is added and the total is
        // multiplied by 31 once more before a 0-or-1 flag for a non-null clickAction, giving 31^6
        // * base + 31 * titleHash + flag in wrapping int arithmetic; for an empty title with an
        // action set that is 887503681 * base + 1.
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;

        result = 31 * result + (title != null ? title.hashCode() : 0);

        result = 31 * result;
        int i = 0;
        if (clickAction != null) {
            i = 1;
        }
        return result + i;
    }

    @Override
    public EpoxyModel id(long id) {
        // Overrides only to return this model so the call can be chained; the superclass stores
        // the id.
        super.id(id);
        return this;
    }

    @Override
    public String toString() {
        return "LivestreamItemModel_{" +
            "title=" + title +
            "}" +
            super.toString();
    }

    @Override
    public LivestreamItemBuilder setIds(Number[] ids) {
        // The numbers go to EpoxyModel's id(Number...) overload, which derives one long id from
        // all of them; LivestreamModelsBuilder passes the list position.
        id(ids);
        return this;
    }

    @Override
    public LivestreamItemBuilder setTitle(String title) {
        // Each setter calls onMutation() before changing its field; setClickAction follows the
        // same order.
        onMutation();
        this.title = title;
        return this;
    }

    @Override
    public LivestreamItemBuilder setClickAction(Function0 clickAction) {
        onMutation();
        this.clickAction = clickAction;
        return this;
    }

    @Override
    public LivestreamItemBase.ButtonHolder createNewHolder() {
        return new LivestreamItemBase.ButtonHolder();
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.view_earlybird_link_button;
    }

    @Override
    public void unbind(LivestreamItemBase.ButtonHolder holder) {
        // nothing to release on unbind
    }
}
