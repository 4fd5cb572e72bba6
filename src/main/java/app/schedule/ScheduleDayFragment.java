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

      return (BaseView)dayView;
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
      FrameLayout frameLayout1 = (FrameLayout)ViewBindings.findChildViewById(view, 2131361984);
      if(frameLayout1 != null) {
         id = 2131361985;
         FrameLayout frameLayout2 = (FrameLayout)ViewBindings.findChildViewById(view, 2131361985);
         if(frameLayout2 != null) {
            id = 2131362137;
            FrameLayout frameLayout3 = (FrameLayout)ViewBindings.findChildViewById(view, 2131362137);
            if(frameLayout3 != null) {
               id = 2131362139;
               HorizontalScrollView scrollView = (HorizontalScrollView)ViewBindings.findChildViewById(view, 2131362139);
               if(scrollView != null) {
                  id = 2131362140;
                  FrameLayout frameLayout4 = (FrameLayout)ViewBindings.findChildViewById(view, 2131362140);
                  if(frameLayout4 != null) {
                     id = 2131362142;
                     LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(view, 2131362142);
                     if(linearLayout != null) {
                        id = 2131362200;
                        NonInteractableEpoxyRecyclerView fixedList = (NonInteractableEpoxyRecyclerView)ViewBindings.findChildViewById(view, 2131362200);
                        if(fixedList != null) {
                           id = 2131362349;
                           ObservableScrollEpoxyRecyclerView schedule = (ObservableScrollEpoxyRecyclerView)ViewBindings.findChildViewById(view, 2131362349);
                           if(schedule != null) {
                              id = 2131362350;
                              RelativeLayout relativeLayout = (RelativeLayout)ViewBindings.findChildViewById(view, 2131362350);
                              if(relativeLayout != null) {
                                 id = 2131362491;
                                 FrameLayout frameLayout5 = (FrameLayout)ViewBindings.findChildViewById(view, 2131362491);
                                 if(frameLayout5 != null) {
                                    id = 2131362493;
                                    FrameLayout frameLayout6 = (FrameLayout)ViewBindings.findChildViewById(view, 2131362493);
                                    if(frameLayout6 != null) {
                                       // The root view is passed twice: once as the binding root
                                       // and once as the outer ConstraintLayout.
                                       return (ViewBinding)(new HomeBinding((ConstraintLayout)view, (ConstraintLayout)view, frameLayout1, frameLayout2, frameLayout3, scrollView, frameLayout4, linearLayout, fixedList, schedule, relativeLayout, frameLayout5, frameLayout6));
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
