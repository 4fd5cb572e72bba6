/*
 * Callback that ignores the state it receives and asks the day view's schedule grid to rebuild its
 * Epoxy models through AppUtilsKt.rebuildModels. It always returns Unit, so it can be used
 * wherever a one-argument Kotlin function is expected.
 */
package app.schedule;

import app.util.AppUtilsKt;

import de.obrotec.android.ui.schedule.ScheduleDayView;
import de.obrotec.android.utils.epoxy.ObservableScrollEpoxyRecyclerView;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RebuildScheduleAction extends Lambda implements Function1 {
   public final ScheduleDayView dayView;

   public RebuildScheduleAction(ScheduleDayView dayView) {
      super(1);
      this.dayView = dayView;
   }

   @Override
   public Object invoke(Object state) {
      ObservableScrollEpoxyRecyclerView schedule = this.dayView.getBinding().schedule;
      AppUtilsKt.rebuildModels(schedule);
      return Unit.INSTANCE;
   }
}
