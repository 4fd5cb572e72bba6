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

import de.obrotec.android.ui.schedule.ScheduleDayView;
import de.obrotec.android.utils.architecture.BaseView;
import de.obrotec.android.utils.architecture.BindingFragment;
import de.obrotec.android.utils.epoxy.NonInteractableEpoxyRecyclerView;
import de.obrotec.android.utils.epoxy.ObservableScrollEpoxyRecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog fragment that hosts the day schedule view, using HomeBinding.
 */
public final class ScheduleDayFragment extends BindingFragment<HomeBinding> {
   public ScheduleDayView dayView;

   /**
    * dayView must be assigned before this is called. Otherwise it throws, naming "view".
    */
   @Override
   public BaseView getBaseView() {
      ScheduleDayView dayView = this.dayView;
      if(dayView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("view");
         // The call above always throws; this line only ends the branch.
         throw null;
      }

      return dayView;
   }

   /**
    * Inflates without attaching, so group only supplies layout parameters. Every required child
    * must be present or this throws.
    */
   @Override
   public ViewBinding createBinding(LayoutInflater inflater, ViewGroup group) {
      View view = inflater.inflate(2131558478, group, false);
      // id always holds the view being looked up, so the error can name the first one that is
      // missing.
      int id = 2131361984;
      // Each lookup runs only when the previous one returned non-null. The first null ends the
      // chain.
      FrameLayout currentTimeLine = (FrameLayout)ViewBindings.findChildViewById(view, 2131361984);
      if(currentTimeLine != null) {
         id = 2131361985;
         FrameLayout currentTimeLineDot = (FrameLayout)ViewBindings.findChildViewById(view, 2131361985);
         if(currentTimeLineDot != null) {
            id = 2131362137;
            FrameLayout gridHeaderStart = (FrameLayout)ViewBindings.findChildViewById(view, 2131362137);
            if(gridHeaderStart != null) {
               id = 2131362139;
               HorizontalScrollView timelineScroll = (HorizontalScrollView)ViewBindings.findChildViewById(view, 2131362139);
               if(timelineScroll != null) {
                  id = 2131362140;
                  FrameLayout gridHeaderEnd = (FrameLayout)ViewBindings.findChildViewById(view, 2131362140);
                  if(gridHeaderEnd != null) {
                     id = 2131362142;
                     LinearLayout linearContainer = (LinearLayout)ViewBindings.findChildViewById(view, 2131362142);
                     if(linearContainer != null) {
                        id = 2131362200;
                        NonInteractableEpoxyRecyclerView locationList = (NonInteractableEpoxyRecyclerView)ViewBindings.findChildViewById(view, 2131362200);
                        if(locationList != null) {
                           id = 2131362349;
                           ObservableScrollEpoxyRecyclerView schedule = (ObservableScrollEpoxyRecyclerView)ViewBindings.findChildViewById(view, 2131362349);
                           if(schedule != null) {
                              id = 2131362350;
                              RelativeLayout headerLayout = (RelativeLayout)ViewBindings.findChildViewById(view, 2131362350);
                              if(headerLayout != null) {
                                 id = 2131362491;
                                 FrameLayout timeHeader = (FrameLayout)ViewBindings.findChildViewById(view, 2131362491);
                                 if(timeHeader != null) {
                                    id = 2131362493;
                                    FrameLayout locationHeader = (FrameLayout)ViewBindings.findChildViewById(view, 2131362493);
                                    if(locationHeader != null) {
                                       // The root view is passed twice: once as the binding root
                                       // and once as the outer ConstraintLayout.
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

      // Builds a message such as "Missing required view with ID: " followed by the resource name,
      // then throws NullPointerException.
      String resourceName = view.getResources().getResourceName(id);
      StringBuilder message = new StringBuilder("Missing required view with ID: ");
      message.append(resourceName);
      throw new NullPointerException(message.toString());
   }
}
