/*
 * Base Epoxy model for one session card in the schedule grid. Its public fields hold what to show,
 * and bind pushes them into the lazily bound views of SessionItemHolder. The card width in grid
 * spans decides the layout. At 8 spans or more, the second and third speaker avatars and the
 * extra-speaker count can appear. At 2 spans or fewer, duration, favorite icon and all avatars are
 * hidden and the title becomes a placeholder. Click callbacks start as no-op singletons and are
 * attached through two DelegatingClickListener instances.
 */
package app.schedule;

import android.content.Context;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import de.obrotec.android.R;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import epoxy.BindingHolder;

import app.util.AppUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import java.util.Arrays;

public abstract class SessionItemModelBase extends EpoxyModelWithHolder<SessionItemModelBase.SessionItemHolder> {
   // Theme attribute that is resolved to the card background color.
   public int color;

   /**
    * Card width in grid columns; bind turns it into a duration and uses it to choose which details
    * fit on the card.
    */
   public int spans;

   /**
    * Empty by default; bind replaces it on screen with a placeholder when spans is 2 or less.
    */
   public String title;

   /**
    * Written as the wrapper view's tag during bind; nothing in this class reads it back.
    */
   public boolean firstRow;

   /**
    * An empty string means no speaker; bind calls length() on these URLs, so a null value throws.
    */
   public String avatarUrlSpeaker1;

   public String avatarUrlSpeaker2;

   public String avatarUrlSpeaker3;

   /**
    * Shown as +N next to the avatars on wide cards; zero or a negative value hides the label.
    */
   public int additionalSpeakers;

   /**
    * Chooses between the ic_favorite and ic_favorite_border drawables and their matching tint
    * colors.
    */
   public boolean favorite;

   /**
    * Paired with index 0 in the DelegatingClickListener that bind sets on the card; index 1 pairs
    * onFavoriteClick with the favorite icon.
    */
   public Function0<Unit> onCardClick;

   public Function0<Unit> onFavoriteClick;

   public SessionItemModelBase() {
      super();
      this.title = "";
      this.avatarUrlSpeaker1 = "";
      this.avatarUrlSpeaker2 = "";
      this.avatarUrlSpeaker3 = "";
      // The defaults are the shared no-op instances, so both callbacks stay non-null unless a
      // caller clears them.
      this.onCardClick = DefaultCardClickCallback.INSTANCE;
      this.onFavoriteClick = DefaultFavoriteClickCallback.INSTANCE;
   }

   @Override
   public void bind(SessionItemModelBase.SessionItemHolder holder) {
      ((FrameLayout)holder.wrapper.getValue(holder, SessionItemModelBase.SessionItemHolder.properties[0])).setTag(this.firstRow);
      CardView card = holder.getCard();
      Context context = holder.getCard().getContext();
      int colorAttr = this.color;
      TypedValue value = new TypedValue();
      // With resolveRefs true, references are followed so value.data ends as the final color; if
      // the theme lacks the attribute, value.data stays 0.
      context.getTheme().resolveAttribute(colorAttr, value, true);
      card.setCardBackgroundColor(value.data);
      ((TextView)holder.tvTitle.getValue(holder, SessionItemModelBase.SessionItemHolder.properties[2])).setText(this.title);
      TextView durationView = (TextView)holder.tvDuration.getValue(holder, SessionItemModelBase.SessionItemHolder.properties[3]);
      // Each span stands for five minutes.
      Object[] durationArgs = new Object[]{5 * this.spans};
      // For example, spans 6 gives 30 and the text "30m"; String.format uses the default locale.
      String duration = String.format("%dm", Arrays.copyOf(durationArgs, durationArgs.length));
      durationView.setText(duration);
      ImageView favoriteIcon = holder.getFavoriteIcon();
      // The drawable and the tint both come from the same favorite flag, so they always match.
      favoriteIcon.setImageDrawable(ContextCompat.getDrawable(holder.getFavoriteIcon().getContext(), this.favorite ? R.drawable.ic_favorite : R.drawable.ic_favorite_border));
      favoriteIcon.setColorFilter(ContextCompat.getColor(holder.getFavoriteIcon().getContext(), this.favorite ? R.color.favorite_active : R.color.favorite_inactive));
      // Clearing the outline provider leaves the avatars without an outline, so no outline-based
      // shadow or clipping applies.
      holder.getAvatarSpeaker1().setOutlineProvider(null);
      holder.getAvatarSpeaker2().setOutlineProvider(null);
      holder.getAvatarSpeaker3().setOutlineProvider(null);
      // Both flags start false; the span checks below turn them on.
      boolean defaultWide = false;
      boolean defaultDetailed = false;
      boolean show = defaultWide;
      // Only wide cards show more than the first speaker.
      if(this.spans >= 8) {
         // For example, spans 8 (40 minutes) allows the extra speakers, while spans 7 does not.
         show = true;
      }

      boolean hasValue;
      // Speaker 1 follows only its URL here, whatever the card width; the short-card check near
      // the end can still hide it.
      if(this.avatarUrlSpeaker1.length() > 0) {
         hasValue = true;
      } else {
         hasValue = false;
      }

      if(hasValue) {
         AppUtilsKt.setVisible(holder.getAvatarSpeaker1(), true);
         AppUtilsKt.loadImage(holder.getAvatarSpeaker1(), this.avatarUrlSpeaker1);
      } else {
         AppUtilsKt.setVisible(holder.getAvatarSpeaker1(), false);
      }

      if(show) {
         if(this.avatarUrlSpeaker2.length() > 0) {
            hasValue = true;
         } else {
            hasValue = false;
         }

         if(hasValue) {
            // show is always true in this branch, so this makes the avatar visible.
            AppUtilsKt.setVisible(holder.getAvatarSpeaker2(), show);
            AppUtilsKt.loadImage(holder.getAvatarSpeaker2(), this.avatarUrlSpeaker2);
         } else {
            AppUtilsKt.setVisible(holder.getAvatarSpeaker2(), false);
         }

         if(this.avatarUrlSpeaker3.length() > 0) {
            hasValue = true;
         } else {
            hasValue = false;
         }

         if(hasValue) {
            AppUtilsKt.setVisible(holder.getAvatarSpeaker3(), show);
            AppUtilsKt.loadImage(holder.getAvatarSpeaker3(), this.avatarUrlSpeaker3);
         } else {
            AppUtilsKt.setVisible(holder.getAvatarSpeaker3(), false);
         }

         // Negative counts are treated like zero and hide the label.
         if(this.additionalSpeakers > 0) {
            hasValue = true;
         } else {
            hasValue = false;
         }

         if(hasValue) {
            AppUtilsKt.setVisible(holder.getAdditionalSpeakers(), show);
            TextView additionalView = holder.getAdditionalSpeakers();
            Object[] additionalArgs = new Object[]{this.additionalSpeakers};
            // For example, 4 extra speakers show as "+4".
            String additional = String.format("+%d", Arrays.copyOf(additionalArgs, additionalArgs.length));
            additionalView.setText(additional);
         } else {
            AppUtilsKt.setVisible(holder.getAdditionalSpeakers(), false);
         }
      } else {
         // Narrow cards hide these views explicitly, so a recycled view from a wide card does not
         // keep them.
         AppUtilsKt.setVisible(holder.getAvatarSpeaker2(), false);
         AppUtilsKt.setVisible(holder.getAvatarSpeaker3(), false);
         AppUtilsKt.setVisible(holder.getAdditionalSpeakers(), false);
      }

      // New listeners are created on every bind, so a rebound view calls the current model's
      // callbacks; the second argument tells the card listener from the favorite listener.
      holder.getCard().setOnClickListener(new DelegatingClickListener(this, 0));
      holder.getFavoriteIcon().setOnClickListener(new DelegatingClickListener(this, 1));
      // show is reused here as the detailed-card flag.
      show = defaultDetailed;
      // Very short sessions only show a placeholder title.
      if(this.spans > 2) {
         // For example, spans 3 (15 minutes) keeps full details, while spans 2 falls back to the
         // placeholder title.
         show = true;
      }

      if(!show) {
         ((TextView)holder.tvTitle.getValue(holder, SessionItemModelBase.SessionItemHolder.properties[2])).setText("     ...");
      }

      // Visibility is set in both directions, so a view recycled from a short card gets its
      // details back.
      AppUtilsKt.setVisible((TextView)holder.tvDuration.getValue(holder, SessionItemModelBase.SessionItemHolder.properties[3]), show);
      AppUtilsKt.setVisible((ImageView)holder.ivDurationIcon.getValue(holder, SessionItemModelBase.SessionItemHolder.properties[4]), show);
      AppUtilsKt.setVisible(holder.getFavoriteIcon(), show);
      // Short cards also hide speaker 1, which overrides the earlier URL check.
      if(!show) {
         AppUtilsKt.setVisible(holder.getAvatarSpeaker1(), show);
         AppUtilsKt.setVisible(holder.getAvatarSpeaker2(), show);
         AppUtilsKt.setVisible(holder.getAvatarSpeaker3(), show);
         AppUtilsKt.setVisible(holder.getAdditionalSpeakers(), show);
      }
   }

   /**
    * Holds lazily bound views for a session card. Getters and bind look up properties by their
    * index in properties.
    */
   public static final class SessionItemHolder extends BindingHolder {
      /**
       * Indexes follow the field order, from 0 for wrapper to 9 for tvSpeakerAdditional; bind and
       * the getters use these indexes directly, so reordering the fields means updating every
       * index.
       */
      public static final KProperty[] properties;

      public final ReadOnlyProperty wrapper = bindView(R.id.wrapper);

      public final ReadOnlyProperty card = bindView(R.id.session_card);

      public final ReadOnlyProperty tvTitle = bindView(R.id.title);

      public final ReadOnlyProperty tvDuration = bindView(R.id.session_duration);

      public final ReadOnlyProperty ivDurationIcon = bindView(R.id.session_duration_icon);

      public final ReadOnlyProperty ivFavorite = bindView(R.id.session_favorite);

      public final ReadOnlyProperty ivAvatarSpeaker1 = bindView(R.id.speaker_avatar_1);

      public final ReadOnlyProperty ivAvatarSpeaker2 = bindView(R.id.speaker_avatar_2);

      public final ReadOnlyProperty ivAvatarSpeaker3 = bindView(R.id.speaker_avatar_3);

      public final ReadOnlyProperty tvSpeakerAdditional = bindView(R.id.speaker_additional);

      static {
         // The array length must equal the number of delegated view fields, which is ten here.
         KProperty[] delegated = new KProperty[10];
         delegated[0] = Reflection.property1(new PropertyReference1Impl(SessionItemModelBase.SessionItemHolder.class, "wrapper", "getWrapper()Landroid/widget/FrameLayout;", 0));
         delegated[1] = Reflection.property1(new PropertyReference1Impl(SessionItemModelBase.SessionItemHolder.class, "card", "getCard()Landroidx/cardview/widget/CardView;", 0));
         delegated[2] = Reflection.property1(new PropertyReference1Impl(SessionItemModelBase.SessionItemHolder.class, "tvTitle", "getTvTitle()Landroid/widget/TextView;", 0));
         delegated[3] = Reflection.property1(new PropertyReference1Impl(SessionItemModelBase.SessionItemHolder.class, "tvDuration", "getTvDuration()Landroid/widget/TextView;", 0));
         delegated[4] = Reflection.property1(new PropertyReference1Impl(SessionItemModelBase.SessionItemHolder.class, "ivDurationIcon", "getIvDurationIcon()Landroid/widget/ImageView;", 0));
         delegated[5] = Reflection.property1(new PropertyReference1Impl(SessionItemModelBase.SessionItemHolder.class, "ivFavorite", "getIvFavorite()Landroid/widget/ImageView;", 0));
         delegated[6] = Reflection.property1(new PropertyReference1Impl(SessionItemModelBase.SessionItemHolder.class, "ivAvatarSpeaker1", "getIvAvatarSpeaker1()Lde/hdodenhof/circleimageview/CircleImageView;", 0));
         delegated[7] = Reflection.property1(new PropertyReference1Impl(SessionItemModelBase.SessionItemHolder.class, "ivAvatarSpeaker2", "getIvAvatarSpeaker2()Lde/hdodenhof/circleimageview/CircleImageView;", 0));
         delegated[8] = Reflection.property1(new PropertyReference1Impl(SessionItemModelBase.SessionItemHolder.class, "ivAvatarSpeaker3", "getIvAvatarSpeaker3()Lde/hdodenhof/circleimageview/CircleImageView;", 0));
         delegated[9] = Reflection.property1(new PropertyReference1Impl(SessionItemModelBase.SessionItemHolder.class, "tvSpeakerAdditional", "getTvSpeakerAdditional()Landroid/widget/TextView;", 0));
         properties = delegated;
      }

      /**
       * Getters cover the views that bind reads several times; wrapper, title, duration and
       * duration icon are read straight from their delegates.
       */
      public final CardView getCard() {
         return (CardView)this.card.getValue(this, properties[1]);
      }

      public final CircleImageView getAvatarSpeaker1() {
         return (CircleImageView)this.ivAvatarSpeaker1.getValue(this, properties[6]);
      }

      public final CircleImageView getAvatarSpeaker2() {
         return (CircleImageView)this.ivAvatarSpeaker2.getValue(this, properties[7]);
      }

      public final CircleImageView getAvatarSpeaker3() {
         return (CircleImageView)this.ivAvatarSpeaker3.getValue(this, properties[8]);
      }

      public final ImageView getFavoriteIcon() {
         return (ImageView)this.ivFavorite.getValue(this, properties[5]);
      }

      public final TextView getAdditionalSpeakers() {
         return (TextView)this.tvSpeakerAdditional.getValue(this, properties[9]);
      }
   }
}
