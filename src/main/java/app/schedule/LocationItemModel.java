/*
 * Epoxy model for a location row in the schedule. It adds setters, bind-time state checks, value
 * equality and a debug string on top of LocationItemModelBase, which does the actual binding.
 * Setters call onMutation before changing title, so Epoxy can flag an edit made after the model
 * was added to a controller. handlePreBind and handlePostBind repeat that check around binding.
 * equals and hashCode combine the base model's equality with the title, which is what Epoxy's
 * diffing uses to decide whether a row must be rebound.
 */
package app.schedule;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.Objects;

import de.obrotec.android.R;

public class LocationItemModel extends LocationItemModelBase implements GeneratedModel<LocationItemModelBase.LocationItemHolder>, LocationItemModelBuilder {
   /**
    * onMutation runs before the field changes, so a model that is already staged in a controller
    * is checked before its state moves.
    */
   public LocationItemModelBuilder setTitle(String title) {
      this.onMutation();
      this.title = title;
      return this;
   }

   @Override
   public void handlePostBind(LocationItemModelBase.LocationItemHolder holder, int position) {
      // Binding must not change the model; this compares its current state with the state it had
      // when added, for the given adapter position.
      this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
   }

   @Override
   public void handlePreBind(EpoxyViewHolder viewHolder, LocationItemModelBase.LocationItemHolder holder, int position) {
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
      } else if(!(other instanceof LocationItemModel)) {
         return false;
      } else if(!super.equals(other)) {
         return false;
      } else {
         boolean titleEqual;
         LocationItemModelBase that = (LocationItemModel)other;
         Objects.requireNonNull(that);
         // Null-safe comparison: two null titles are equal, and a null title never equals a
         // non-null one.
         if(this.title != null) {
            titleEqual = this.title.equals(that.title);
         } else if(that.title != null) {
            titleEqual = false;
         } else {
            titleEqual = true;
         }

         return titleEqual;
      }
   }

   @Override
   public int hashCode() {
      // Folds the base hash and four zero terms through the usual multiply-by-31 chain, then adds
      // the title hash, or 0 for a null title, so equal titles give equal hashes.
      int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
      int titleHash;
      if(this.title != null) {
         titleHash = this.title.hashCode();
      } else {
         titleHash = 0;
      }

      return result + titleHash;
   }

   @Override
   public EpoxyModel id(long id) {
      super.id(id);
      return this;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("LocationItemModel_{title=");
      builder.append(this.title);
      builder.append("}");
      builder.append(super.toString());
      return builder.toString();
   }

   @Override
   public LocationItemModelBase.LocationItemHolder createNewHolder() {
      return new LocationItemModelBase.LocationItemHolder();
   }

   /**
    * Converts through toString, so a null CharSequence throws before setTitle runs.
    */
   public LocationItemModelBuilder setTitleText(CharSequence titleText) {
      this.setTitle(titleText.toString());
      return this;
   }

   @Override
   public int getDefaultLayout() {
      // Layout inflated for this row; LocationItemHolder binds its location_title view.
      return R.layout.item_schedule_location;
   }

   @Override
   public void unbind(LocationItemModelBase.LocationItemHolder holder) {
   }
}
