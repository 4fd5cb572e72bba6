/*
 * Concrete Epoxy model for an audio row. Chainable setters fill the fields that
 * SessionAudioModel.bind reads, and the overrides supply the layout, a fresh holder and the
 * value-based equals and hashCode the library uses to tell changed rows from unchanged ones. addTo
 * registers the model and turns on debug checks. The pre- and post-bind hooks then check the model
 * against the state it had when it was added.
 */
package app.session.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.Objects;

import de.obrotec.android.R;

public class SessionAudioItemModel extends SessionAudioModel implements GeneratedModel, SessionAudioItemModelBuilder {
    /**
     * Every setter calls onMutation() before writing its field; keep that order in any new setter.
     */
    public SessionAudioItemModelBuilder setOnDownloadClick(Function0 onDownloadClick) {
        onMutation();
        this.onDownloadClick = onDownloadClick;
        return this;
    }

    public SessionAudioItemModelBuilder setOnPlayClick(Function0 onPlayClick) {
        onMutation();
        this.onPlayClick = onPlayClick;
        return this;
    }

    public SessionAudioItemModelBuilder setPlaying(boolean playing) {
        onMutation();
        this.playing = playing;
        return this;
    }

    public SessionAudioItemModelBuilder setTitle(String title) {
        onMutation();
        this.title = title;
        return this;
    }

    /**
     * Hands the text to super.id and leaves the title field unchanged, so bind still shows title.
     */
    public SessionAudioItemModel id(CharSequence sequence) {
        super.id(sequence);
        return this;
    }

    @Override
    public void handlePostBind(Object holder, int position) {
        // Runs after bind and reports, with the adapter position, any change made while binding to
        // a field that equals and hashCode see.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * super.addTo runs before addWithDebugValidation(controller); keep that order.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Equal only when super.equals agrees and title, playing and the nullness of each callback all
     * match; the callback objects themselves are not compared. So two rows with title "A", playing
     * true and two different non-null onPlayClick functions are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SessionAudioItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        SessionAudioItemModel sessionAudioItemModel = (SessionAudioItemModel) obj;
        Objects.requireNonNull(sessionAudioItemModel);
        String title = this.title;
        if (title == null ? sessionAudioItemModel.title != null : !title.equals(sessionAudioItemModel.title)) {
            return false;
        }
        if (this.playing != sessionAudioItemModel.playing) {
            return false;
        }
        if ((this.onPlayClick == null) != (sessionAudioItemModel.onPlayClick == null)) {
            return false;
        }
        if ((this.onDownloadClick == null) != (sessionAudioItemModel.onDownloadClick == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The fixed "+ 0" steps leave only title, playing and callback presence to vary the
        // result, with int overflow wrapping. Example: super hash 0, title null, playing true and
        // both callbacks set gives 961 + 31 + 1 = 993.
        int result = super.hashCode() * 31;
        String title = this.title;
        return (((((((result + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (title != null ? title.hashCode() : 0)) * 31 + (this.playing ? 1 : 0))
                * 31 + (this.onPlayClick != null ? 1 : 0)) * 31 + (this.onDownloadClick != null ? 1 : 0);
    }

    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public String toString() {
        // The callbacks are left out of the text, and the base class description follows the
        // closing brace.
        StringBuilder builder = new StringBuilder("SessionAudioItemModel_{title=");
        builder.append(this.title);
        builder.append(", playing=");
        builder.append(this.playing);
        builder.append("}");
        builder.append(super.toString());
        return builder.toString();
    }

    @Override
    public SessionAudioHolder createNewHolder() {
        // Each call returns a new holder for a newly created row view.
        return new SessionAudioHolder();
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.item_session_audio;
    }

    @Override
    public void unbind(SessionAudioHolder holder) {
        // Nothing to release on unbind.
    }
}
