/*
 * Epoxy span-size callback that reports a grid item's width from the spans value of the object it
 * wraps. kind selects whether that object is read as a SessionItem or a FillerItem.
 */
package app.schedule;

import com.airbnb.epoxy.EpoxyModel;

public final class SpanLookup implements EpoxyModel.SpanSizeOverrideCallback {
   // 0: filler one span shorter, 1: filler, otherwise a session item.
   public final int kind;
   public final Object item;

   public SpanLookup(Object item, int kind) {
      this.kind = kind;
      switch(kind) {
         case 1:
            this.item = item;
            break;
         default:
            this.item = item;
      }

   }

   @Override
   public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
      int spanSize;
      int kind = this.kind;
      if(kind != 0) {
         if(kind != 1) {
            // Any kind other than 0 or 1 reads item as a SessionItem; an item of another type
            // throws ClassCastException.
            spanSize = ((SessionItem)this.item).spans;
         } else {
            spanSize = ((FillerItem)this.item).spans;
         }
      } else {
         // For example, a filler with spans 4 reports 3 when kind is 0.
         spanSize = ((FillerItem)this.item).spans - 1;
      }

      return spanSize;
   }
}
