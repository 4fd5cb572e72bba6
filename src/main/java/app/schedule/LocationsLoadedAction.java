/*
 * Callback that receives a ScheduleViewState and starts loading the schedule grid for one day
 * view, but only when that state has sessions to show. It scans the locations for any location
 * with at least one session. If the list is empty, or no location has a session, it does no work.
 * Otherwise it launches LoadScheduleBlock with the locations and breaks. It returns Unit either
 * way.
 */
package app.schedule;


import de.obrotec.android.data.models.Location;
import de.obrotec.android.data.models.Session;
import de.obrotec.android.ui.schedule.ScheduleDayView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class LocationsLoadedAction extends Lambda implements Function1 {
   public final ScheduleDayView dayView;

   public LocationsLoadedAction(ScheduleDayView dayView) {
      super(1);
      this.dayView = dayView;
   }

   @Override
   public Object invoke(Object value) {
      ScheduleViewState state = (ScheduleViewState)value;
      ScheduleDayView view = this.dayView;
      List<Location> locations = state.locations;
      Objects.requireNonNull(view);
      boolean empty = locations.isEmpty();
      boolean hasSessions = true;
      if(!empty) {
         // Only load when at least one location has sessions.
         boolean found = false;
         if(!locations.isEmpty()) {
            Iterator<Location> iterator = locations.iterator();
            while(iterator.hasNext()) {
               // Stops at the first location whose sessions list is non-empty; one such location
               // is enough to trigger the load.
               if(!iterator.next().sessions.isEmpty()) {
                  found = true;
                  break;
               }
            }
         }

         if(!found) {
            hasSessions = false;
         }
      } else {
         hasSessions = false;
      }

      if(hasSessions) {
         ScheduleDayView target = this.dayView;
         List<Location> loadedLocations = state.locations;
         List<Session> breaks = state.breaks;
         Objects.requireNonNull(target);
         // Launches on the main dispatcher in GlobalScope and returns at once, without waiting for
         // the load to finish.
         BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new LoadScheduleBlock(target, loadedLocations, breaks, null));
      }

      return Unit.INSTANCE;
   }
}
