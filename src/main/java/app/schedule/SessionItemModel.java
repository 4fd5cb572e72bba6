/*
 * Epoxy model for a session card. It adds bind-time state checks, value equality, hashing and a
 * debug string on top of SessionItemModelBase, which holds the display fields and does the
 * binding. handlePreBind and handlePostBind check that the model was not changed after being added
 * to a controller, or while it was being bound. equals and hashCode decide when Epoxy's diffing
 * treats two card models as the same, so any field added to the base must be added to both
 * methods.
 */
package app.schedule;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.Objects;

import de.obrotec.android.R;

public class SessionItemModel extends SessionItemModelBase implements GeneratedModel<SessionItemModelBase.SessionItemHolder> {
   @Override
   public void handlePostBind(SessionItemModelBase.SessionItemHolder holder, int position) {
      // Binding must leave the model unchanged; this compares its current state with the state it
      // had when added.
      this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
   }

   @Override
   public void handlePreBind(EpoxyViewHolder viewHolder, SessionItemModelBase.SessionItemHolder holder, int position) {
      this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   @Override
   public void addTo(EpoxyController controller) {
      super.addTo(controller);
      this.addWithDebugValidation(controller);
   }

   @Override
   public boolean equals(Object other) {
      if(other == this) {
         return true;
      }
      if(!(other instanceof SessionItemModel)) {
         return false;
      }
      if(!super.equals(other)) {
         return false;
      }
      SessionItemModelBase that = (SessionItemModel)other;
      Objects.requireNonNull(that);
      // Int and boolean fields are compared with ==, and strings with a null-safe equals.
      if(this.color != that.color) {
         return false;
      }
      if(this.spans != that.spans) {
         return false;
      }
      // A null title equals only another null title; otherwise String.equals decides.
      if(this.title != null ? !this.title.equals(that.title) : that.title != null) {
         return false;
      }
      if(this.firstRow != that.firstRow) {
         return false;
      }
      if(this.avatarUrlSpeaker1 != null ? !this.avatarUrlSpeaker1.equals(that.avatarUrlSpeaker1) : that.avatarUrlSpeaker1 != null) {
         return false;
      }
      if(this.avatarUrlSpeaker2 != null ? !this.avatarUrlSpeaker2.equals(that.avatarUrlSpeaker2) : that.avatarUrlSpeaker2 != null) {
         return false;
      }
      if(this.avatarUrlSpeaker3 != null ? !this.avatarUrlSpeaker3.equals(that.avatarUrlSpeaker3) : that.avatarUrlSpeaker3 != null) {
         return false;
      }
      if(this.additionalSpeakers != that.additionalSpeakers) {
         return false;
      }
      if(this.favorite != that.favorite) {
         return false;
      }
      // For callbacks only null versus non-null matters, so two models holding different non-null
      // functions compare equal.
      if((this.onCardClick == null) != (that.onCardClick == null)) {
         return false;
      }
      return (this.onFavoriteClick == null) == (that.onFavoriteClick == null);
   }

   @Override
   public int hashCode() {
      // Each field is folded in as result * 31 + fieldHash, in the same order that equals checks
      // them; the four zero terms only add factors of 31, and overflow wraps as int arithmetic
      // does.
      int result = ((((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + this.color) * 31 + this.spans) * 31;
      result = ((result + (this.title != null ? this.title.hashCode() : 0)) * 31 + (this.firstRow ? 1 : 0)) * 31;
      result = (result + (this.avatarUrlSpeaker1 != null ? this.avatarUrlSpeaker1.hashCode() : 0)) * 31;
      result = (result + (this.avatarUrlSpeaker2 != null ? this.avatarUrlSpeaker2.hashCode() : 0)) * 31;
      // Booleans and callback presence each add 1 or 0, matching how equals treats them, so models
      // that are equal also hash alike.
      return ((((result + (this.avatarUrlSpeaker3 != null ? this.avatarUrlSpeaker3.hashCode() : 0)) * 31 + this.additionalSpeakers) * 31
            + (this.favorite ? 1 : 0)) * 31 + (this.onCardClick != null ? 1 : 0)) * 31 + (this.onFavoriteClick != null ? 1 : 0);
   }

   @Override
   public EpoxyModel id(long id) {
      super.id(id);
      return this;
   }

   @Override
   public String toString() {
      // The debug string lists every display field but leaves out the two callbacks.
      StringBuilder builder = new StringBuilder("SessionItemModel_{color=");
      builder.append(this.color);
      builder.append(", spans=");
      builder.append(this.spans);
      builder.append(", title=");
      builder.append(this.title);
      builder.append(", firstRow=");
      builder.append(this.firstRow);
      builder.append(", avatarUrlSpeaker1=");
      builder.append(this.avatarUrlSpeaker1);
      builder.append(", avatarUrlSpeaker2=");
      builder.append(this.avatarUrlSpeaker2);
      builder.append(", avatarUrlSpeaker3=");
      builder.append(this.avatarUrlSpeaker3);
      builder.append(", additionalSpeakers=");
      builder.append(this.additionalSpeakers);
      builder.append(", favorite=");
      builder.append(this.favorite);
      builder.append("}");
      builder.append(super.toString());
      return builder.toString();
   }

   @Override
   public SessionItemModelBase.SessionItemHolder createNewHolder() {
      return new SessionItemModelBase.SessionItemHolder();
   }

   @Override
   public int getDefaultLayout() {
      // Layout whose view ids SessionItemHolder binds.
      return R.layout.item_schedule_session;
   }

   @Override
   public void unbind(SessionItemModelBase.SessionItemHolder holder) {
   }
}
