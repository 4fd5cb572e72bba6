/*
 * Base Epoxy model for a location row; on bind it writes its title string into the row's TextView.
 * LocationItemHolder binds that TextView lazily from the location_title id. Its static properties
 * array supplies the property reference that the delegate's getValue needs.
 */
package app.schedule;

import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import epoxy.BindingHolder;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import de.obrotec.android.R;

public abstract class LocationItemModelBase extends EpoxyModelWithHolder<LocationItemModelBase.LocationItemHolder> {
   public String title;

   public LocationItemModelBase() {
      super();
      // Starts as an empty string, so bind shows blank text until a caller assigns a title.
      this.title = "";
   }

   @Override
   public void bind(LocationItemModelBase.LocationItemHolder holder) {
      ((TextView)holder.title.getValue(holder, LocationItemModelBase.LocationItemHolder.properties[0])).setText(this.title);
   }

   public static final class LocationItemHolder extends BindingHolder {
      public static final KProperty[] properties;

      public final ReadOnlyProperty title = bindView(R.id.location_title);

      static {
         KProperty[] delegated = new KProperty[1];
         delegated[0] = Reflection.property1(new PropertyReference1Impl(LocationItemModelBase.LocationItemHolder.class, "title", "getTitle()Landroid/widget/TextView;", 0));
         properties = delegated;
      }
   }
}
