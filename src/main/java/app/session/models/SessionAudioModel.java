/*
 * Describes one audio row of the session screen: the title and playing flag it shows, and the play
 * and download callbacks it runs. bind looks up the row's four views through the holder's property
 * table. It writes the title, picks the play or pause icon and attaches ItemClickListener
 * instances, which read the callbacks back from this model when clicked. The callbacks start as
 * shared do-nothing actions, so clicking a row bound before any setter ran has no effect.
 */
package app.session.models;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import de.obrotec.android.R;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import kotlin.Unit;
import androidx.core.content.ContextCompat;
import kotlin.jvm.functions.Function0;
import epoxy.BindingHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public abstract class SessionAudioModel extends EpoxyModelWithHolder<SessionAudioModel.SessionAudioHolder> {
    /**
     * Until a setter stores another function, these shared no-op instances make a click do
     * nothing.
     */
    public Function0<Unit> onDownloadClick = NoOpDownloadAction.INSTANCE;
    public Function0<Unit> onPlayClick = NoOpPlayAction.INSTANCE;
    public boolean playing;
    public String title = "";

    /**
     * Ignores the call and returns Unit; super(0) gives it an arity of zero arguments, matching
     * Function0.
     */
    public static final class NoOpDownloadAction extends Lambda<Unit> implements Function0<Unit> {
        public static final NoOpDownloadAction INSTANCE = new NoOpDownloadAction();

        public NoOpDownloadAction() {
            super(0);
        }

        @Override
        public Unit invoke() {
            return Unit.INSTANCE;
        }
    }

    public static final class NoOpPlayAction extends Lambda<Unit> implements Function0<Unit> {
        public static final NoOpPlayAction INSTANCE = new NoOpPlayAction();

        public NoOpPlayAction() {
            super(0);
        }

        @Override
        public Unit invoke() {
            return Unit.INSTANCE;
        }
    }

    /**
     * Holds one view delegate per layout id; each read passes this holder together with the
     * matching entry of properties.
     */
    public static final class SessionAudioHolder extends BindingHolder {
        /**
         * The order is fixed: wrapper 0, tvTitle 1, ivPlay 2, ivDownload 3. Every index read in
         * getIvPlay and in bind must match this array.
         */
        public static final KProperty[] properties;
        public final ReadOnlyProperty ivDownload = bindView(R.id.audio_download);
        public final ReadOnlyProperty ivPlay = bindView(R.id.audio_play);
        public final ReadOnlyProperty tvTitle = bindView(R.id.title);
        public final ReadOnlyProperty wrapper = bindView(R.id.wrapper);

        static {
            PropertyReference1Impl wrapperProperty = new PropertyReference1Impl(SessionAudioHolder.class, "wrapper", "getWrapper()Landroidx/constraintlayout/widget/ConstraintLayout;", 0);
            properties = new KProperty[]{wrapperProperty, new PropertyReference1Impl(SessionAudioHolder.class, "tvTitle", "getTvTitle()Landroid/widget/TextView;", 0), new PropertyReference1Impl(SessionAudioHolder.class, "ivPlay", "getIvPlay()Landroid/widget/ImageView;", 0), new PropertyReference1Impl(SessionAudioHolder.class, "ivDownload", "getIvDownload()Landroid/widget/ImageView;", 0)};
        }

        /**
         * bind calls this three times per pass: for the listener, for the drawable and for the
         * context.
         */
        public final ImageView getIvPlay() {
            return (ImageView) ivPlay.getValue(this, properties[2]);
        }
    }

    @Override
    public void bind(SessionAudioHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Indexes 1, 0 and 3 below pick tvTitle, wrapper and ivDownload from this table.
        KProperty[] properties = SessionAudioHolder.properties;
        ((TextView) holder.tvTitle.getValue(holder, properties[1])).setText(this.title);
        ((ConstraintLayout) holder.wrapper.getValue(holder, properties[0])).setOnClickListener(new ItemClickListener(this, 0));
        // New listeners are attached on every bind, replacing any left on a recycled view. The
        // download view later gets action 2, which falls to the default branch and runs
        // onDownloadClick.
        holder.getIvPlay().setOnClickListener(new ItemClickListener(this, 1));
        ImageView ivPlay = holder.getIvPlay();
        Context context = holder.getIvPlay().getContext();
        // playing true shows ic_pause and false shows ic_play; the drawable is resolved from the
        // play view's context on each bind.
        ivPlay.setImageDrawable(ContextCompat.getDrawable(context, this.playing ? R.drawable.ic_pause : R.drawable.ic_play));
        ((ImageView) holder.ivDownload.getValue(holder, properties[3])).setOnClickListener(new ItemClickListener(this, 2));
    }
}
