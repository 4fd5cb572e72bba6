/*
 * Fragment for one schedule day. It inflates fragment_schedule_day, wraps the views in a
 * HomeBinding, and exposes the ScheduleDayView held in its public dayView field as its base view.
 * createBinding looks up each required child view in a fixed order and builds the binding only
 * when every one of them is found. Otherwise it throws with the resource name of the first view
 * that is missing. dayView must be assigned before getBaseView is called.
 */
package app.schedule;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.HomeBinding;

import de.obrotec.android.R;
import de.obrotec.android.ui.schedule.ScheduleDayView;
import de.obrotec.android.utils.architecture.BaseView;
import de.obrotec.android.utils.architecture.BindingFragment;
import de.obrotec.android.utils.epoxy.NonInteractableEpoxyRecyclerView;
import de.obrotec.android.utils.epoxy.ObservableScrollEpoxyRecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ScheduleDayFragment extends BindingFragment<HomeBinding> {
   public ScheduleDayView dayView;

   @Override
   public BaseView getBaseView() {
      ScheduleDayView dayView = this.dayView;
      if(dayView == null) {
         // Throws Kotlin's uninitialized-property exception while dayView is still null; the
         // message names the property as "view".
         Intrinsics.throwUninitializedPropertyAccessException("view");
         throw null;
      }

      return dayView;
   }

   @Override
   public ViewBinding createBinding(LayoutInflater inflater, ViewGroup group) {
      // attachToParent is false, so the fragment machinery, not the inflater, adds the root to the
      // container.
      View view = inflater.inflate(R.layout.fragment_schedule_day, group, false);
      // id always holds the resource id of the view currently being looked up, so the error below
      // can name the exact view that is missing.
      int id = R.id.current_time_line;
      // Each lookup runs only if every earlier one succeeded; the first null result falls through
      // to the exception.
      FrameLayout currentTimeLine = (FrameLayout)ViewBindings.findChildViewById(view, R.id.current_time_line);
      if(currentTimeLine != null) {
         id = R.id.current_time_line_dot;
         FrameLayout currentTimeLineDot = (FrameLayout)ViewBindings.findChildViewById(view, R.id.current_time_line_dot);
         if(currentTimeLineDot != null) {
            id = R.id.grid_header_start;
            FrameLayout gridHeaderStart = (FrameLayout)ViewBindings.findChildViewById(view, R.id.grid_header_start);
            if(gridHeaderStart != null) {
               id = R.id.grid_scroll;
               HorizontalScrollView timelineScroll = (HorizontalScrollView)ViewBindings.findChildViewById(view, R.id.grid_scroll);
               if(timelineScroll != null) {
                  id = R.id.grid_header_end;
                  FrameLayout gridHeaderEnd = (FrameLayout)ViewBindings.findChildViewById(view, R.id.grid_header_end);
                  if(gridHeaderEnd != null) {
                     id = R.id.grid_ticks;
                     LinearLayout linearContainer = (LinearLayout)ViewBindings.findChildViewById(view, R.id.grid_ticks);
                     if(linearContainer != null) {
                        id = R.id.location_list;
                        NonInteractableEpoxyRecyclerView locationList = (NonInteractableEpoxyRecyclerView)ViewBindings.findChildViewById(view, R.id.location_list);
                        if(locationList != null) {
                           id = R.id.schedule_grid;
                           ObservableScrollEpoxyRecyclerView schedule = (ObservableScrollEpoxyRecyclerView)ViewBindings.findChildViewById(view, R.id.schedule_grid);
                           if(schedule != null) {
                              id = R.id.schedule_header;
                              RelativeLayout headerLayout = (RelativeLayout)ViewBindings.findChildViewById(view, R.id.schedule_header);
                              if(headerLayout != null) {
                                 id = R.id.grid_frame_start;
                                 FrameLayout timeHeader = (FrameLayout)ViewBindings.findChildViewById(view, R.id.grid_frame_start);
                                 if(timeHeader != null) {
                                    id = R.id.grid_frame_end;
                                    FrameLayout locationHeader = (FrameLayout)ViewBindings.findChildViewById(view, R.id.grid_frame_end);
                                    if(locationHeader != null) {
                                       // The inflated root is passed twice, cast to
                                       // ConstraintLayout, ahead of the eleven child views; a root
                                       // of any other type throws ClassCastException.
                                       return new HomeBinding((ConstraintLayout)view, (ConstraintLayout)view, currentTimeLine, currentTimeLineDot, gridHeaderStart, timelineScroll, gridHeaderEnd, linearContainer, locationList, schedule, headerLayout, timeHeader, locationHeader);
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when a lookup returned null. For example, a layout without schedule_header
      // passes the first eight lookups, and the exception then carries that view's resource name.
      String resourceName = view.getResources().getResourceName(id);
      StringBuilder message = new StringBuilder("Missing required view with ID: ");
      message.append(resourceName);
      throw new NullPointerException(message.toString());
   }
}
