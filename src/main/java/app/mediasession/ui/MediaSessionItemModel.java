/*
 * Concrete Epoxy model for the media session row: the builder-style setters write into the base
 * class fields and return this for chaining, each calling onMutation first. addTo registers the
 * model for Epoxy's debug validation, and the pre- and post-bind hooks then check that the model
 * state hasn't changed since it was added. equals and hashCode compare the row data so Epoxy's
 * diffing can tell which rows changed. The row is inflated from item_media_session and served by
 * the base Holder.
 */
package app.mediasession.ui;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.jvm.functions.Function0;

import de.obrotec.android.R;

public class MediaSessionItemModel extends MediaSessionItemBase
        implements GeneratedModel<MediaSessionItemBase.Holder>, MediaSessionItemModelBuilder {

    public MediaSessionItemModelBuilder withId(CharSequence charSequence)
    {
        id(charSequence);
        return this;
    }

    public MediaSessionItemModelBuilder setLocationAndTime(String locationAndTime) {
        // onMutation runs before the field is written, so Epoxy's mutation check sees the model
        // before the change; every setter keeps this order.
        this.onMutation();
        super.locationAndTime = locationAndTime;
        return this;
    }

    public MediaSessionItemModelBuilder setClickListener(Function0 clickListener) {
        this.onMutation();
        super.clickListener = clickListener;
        return this;
    }

    public MediaSessionItemModelBuilder setPhotoAmount(int photoAmount) {
        this.onMutation();
        super.photoAmount = photoAmount;
        return this;
    }

    public MediaSessionItemModelBuilder setTitle(String title) {
        this.onMutation();
        super.title = title;
        return this;
    }

    public MediaSessionItemModelBuilder setVideoAmount(int videoAmount) {
        this.onMutation();
        super.videoAmount = videoAmount;
        return this;
    }

    @Override
    public void handlePostBind(MediaSessionItemBase.Holder object, int position) {
        // Runs after bind; a model field changed inside bind makes this check fail with the
        // message below.
        validateStateHasNotChangedSinceAdded(
                "The model was changed during the bind call."
                , position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, MediaSessionItemBase.Holder object, int position) {
        validateStateHasNotChangedSinceAdded(
                "The model was changed between being added to the controller and being bound."
                , position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The base addTo adds the model first; the debug-validation registration that follows is
        // what the bind hooks check against.
        super.addTo(controller);
        this.addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }
        if (!(o instanceof MediaSessionItemModel))
        {
            return false;
        }
        else if (!super.equals(o))
        {
            return false;
        }
        else
        {
            MediaSessionItemModel that = (MediaSessionItemModel)o;
            // Null-safe comparison: two null values are equal, and null versus non-null is not.
            if (super.thumbnailUrls != null ? !super.thumbnailUrls.equals(that.thumbnailUrls) : that.thumbnailUrls != null)
            {
                return false;
            }
            else if (super.title != null ? !super.title.equals(that.title) : that.title != null)
            {
                return false;
            }
            else if (super.locationAndTime != null ? !super.locationAndTime.equals(that.locationAndTime) : that.locationAndTime != null)
            {
                return false;
            }
            else if (super.videoAmount != that.videoAmount)
            {
                return false;
            }
            else if (super.audioAmount != that.audioAmount)
            {
                return false;
            }
            else if (super.photoAmount != that.photoAmount)
            {
                return false;
            }
            else
            {
                // Click listeners are compared only by presence, so two rows that differ only in
                // their listener count as equal.
                return (super.clickListener == null) == (that.clickListener == null);
            }
        }
    }

    @Override
    public int hashCode()
    {
        int result = super.hashCode();
        // Each "* 31 + 0" step shifts the hash without adding a value; for a base hash h this line
        // yields 961h.
        int hash = (result * 31 + 0) * 31 + 0;
        hash = ((hash * 31 + 0) * 31 + 0) * 31 + (super.thumbnailUrls != null ? super.thumbnailUrls.hashCode() : 0);
        hash = hash * 31     + (super.title != null ? super.title.hashCode() : 0);
        hash = hash * 31     + (super.locationAndTime != null ? super.locationAndTime.hashCode() : 0);
        hash = (hash * 31 + super.videoAmount) * 31 + super.audioAmount;
        hash = hash * 31 + super.photoAmount;
        // The listener adds only 1 or 0 for present or absent, in line with equals, so equal
        // models give equal hashes.
        return hash * 31 + (super.clickListener != null ? 1 : 0);
    }

    @Override
    public EpoxyModel id(long id)
    {

        super.id(id);

        return this;
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder("MediaSessionItemModel_{thumbnailUrls=");
        builder.append(super.thumbnailUrls);
        builder.append(", title=");
        builder.append(super.title);
        builder.append(", locationAndTime=");
        builder.append(super.locationAndTime);
        builder.append(", videoAmount=");
        builder.append(super.videoAmount);
        builder.append(", audioAmount=");
        builder.append(super.audioAmount);
        builder.append(", photoAmount=");
        builder.append(super.photoAmount);
        builder.append("}");
        // The base model's own string is appended after the closing brace of the field list.
        builder.append(super.toString());
        return builder.toString();
    }

    @Override
    public MediaSessionItemBase.Holder createNewHolder()
    {
        return new Holder();
    }

    public MediaSessionItemModelBuilder setAudioAmount(int audioAmount)
    {
        this.onMutation();
        super.audioAmount = audioAmount;
        return this;
    }

    @Override
    public int getDefaultLayout()
    {
        // The Holder looks up its view ids in this layout.
        return R.layout.item_media_session;
    }

    /**
     * Unbinding leaves the views untouched; the next bind sets every text, visibility and click
     * listener again.
     */
    @Override
    public void unbind(MediaSessionItemBase.Holder holder)
    {
    }
}
