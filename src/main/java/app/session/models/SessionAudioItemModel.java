package app.session.models;

import com.airbnb.epoxy.o_2;
import com.airbnb.epoxy.r_2;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.v_2;
import com.airbnb.epoxy.w_2;

import base.Unit;
import functions.Function0;

import java.util.Objects;

/**
 * Concrete audio row with chainable setters. Equality covers title, playing and whether each
 * callback is set.
 */
public class SessionAudioItemModel extends SessionAudioModel implements w_2, SessionAudioItemModelBuilder {
    /**
     * Every setter calls q() before writing its field; keep that order in any new setter.
     */
    public SessionAudioItemModelBuilder setOnDownloadClick(Function0<Unit> onDownloadClick) {
        q();
        this.onDownloadClick = onDownloadClick;
        return this;
    }

    public SessionAudioItemModelBuilder setOnPlayClick(Function0<Unit> onPlayClick) {
        q();
        this.onPlayClick = onPlayClick;
        return this;
    }

    public SessionAudioItemModelBuilder setPlaying(boolean playing) {
        q();
        this.playing = playing;
        return this;
    }

    public SessionAudioItemModelBuilder setTitle(String title) {
        q();
        this.title = title;
        return this;
    }

    /**
     * Hands the text to m and leaves the title field unchanged, so bind still shows title.
     */
    public SessionAudioItemModelBuilder setTitleText(CharSequence sequence) {
        m(sequence);
        return this;
    }

    @Override
    public void a(Object obj, int i) {
        u("The model was changed during the bind call.", i);
    }

    @Override
    public void b(v_2 viewHolder, Object obj, int i) {
        u("The model was changed between being added to the controller and being bound.", i);
    }

    /**
     * addInternal runs before d(controller); keep that order.
     */
    @Override
    public void c(o_2 controller) {
        controller.addInternal(this);
        d(controller);
    }

    /**
     * Callbacks count only by null-ness, so two models that differ only in their lambdas are
     * equal.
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
        String str = this.title;
        if (str == null ? sessionAudioItemModel.title != null : !str.equals(sessionAudioItemModel.title)) {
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

    /**
     * Folds the same fields as equals. The four "+ 0" steps only multiply by 31. With running
     * value t before the title term, a null title, playing false and both callbacks set end in
     * ((t*31 + 0)*31 + 1)*31 + 1.
     */
    @Override
    public int hashCode() {
        int i = super.hashCode() * 31;
        String str = this.title;
        return (((((((i + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (str != null ? str.hashCode() : 0)) * 31 + (this.playing ? 1 : 0))
                * 31 + (this.onPlayClick != null ? 1 : 0)) * 31 + (this.onDownloadClick != null ? 1 : 0);
    }

    @Override
    public t_2 l(long j) {
        super.l(j);
        return this;
    }

    /**
     * Callbacks are left out; only title and playing appear before super's text.
     */
    @Override
    public String toString() {
        StringBuilder builder = android.support.v4.media.b_2.a("SessionAudioItemModel_{title=");
        builder.append(this.title);
        builder.append(", playing=");
        builder.append(this.playing);
        builder.append("}");
        builder.append(super.toString());
        return builder.toString();
    }

    @Override
    public r_2 w() {
        return new SessionAudioHolder();
    }

    @Override
    public int i() {
        return 2131558504;
    }

    @Override
    public void t(SessionAudioHolder holder) {
        // Nothing to release on unbind.
    }
}
