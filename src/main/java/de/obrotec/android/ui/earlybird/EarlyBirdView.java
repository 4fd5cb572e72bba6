/*
 * Shows a scrolling screen with a newsletter subtitle and a two-column grid, and hooks it to its
 * view model. Once the view is bound, an observer built around this view follows the view model's
 * state on the fragment's view lifecycle, and a coroutine built from the view model runs in that
 * model's viewModelScope on the main dispatcher. On each resume it counts whole days from the
 * start of the current hour-zero minute in Berlin time up to noon on a fixed end date. The count
 * is shown only while it is positive.
 */
package de.obrotec.android.ui.earlybird;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.GridLayoutManager;

import app.AppContainer;
import app.ui.binding.ScrollContentBinding;
import app.util.AppUtilsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.jdk8.Jdk8Methods;
import org.threeten.bp.temporal.ChronoUnit;
import org.threeten.bp.temporal.Temporal;

import com.ncapdevi.fragnav.FragNavController;

import de.obrotec.android.R;
import de.obrotec.android.utils.architecture.BaseView;
import de.obrotec.android.utils.architecture.ObservableViewModel;

import app.earlybird.EarlyBirdDispatchCoroutine;
import app.earlybird.EarlyBirdFragment;
import app.earlybird.EarlyBirdStateObserver;
import app.earlybird.EarlyBirdViewModel;

/**
 * View holder for Early Bird fragment
 */
public final class EarlyBirdView extends BaseView<ScrollContentBinding> {
    public final EarlyBirdFragment fragment;

    public final EarlyBirdViewModel viewModel;

    public EarlyBirdView(EarlyBirdFragment fragment, EarlyBirdViewModel viewModel, FragNavController fragNavController) {
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    @Override
    public void onViewBound() {
        getBinding().subtitle.setText(getContext().getText(R.string.earlybird_newsletter));
        // Two columns per row.
        final GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        getBinding().recyclerView.setLayoutManager(manager);
        getBinding().recyclerView.setItemSpacingDp(8);
        // Subscribe for state changes
        final ObservableViewModel observable = viewModel;
        final LifecycleOwner lifecycleOwner = fragment.getViewLifecycleOwner();
        final Lifecycle lifecycle = lifecycleOwner.getLifecycle();
        // The lifecycle comes from the fragment's view lifecycle owner, not the fragment itself,
        // so the subscription is tied to this view's lifetime.
        observable.subscribe(lifecycle, new EarlyBirdStateObserver(this));
        // Start the view model's coroutine
        final EarlyBirdViewModel model = viewModel;
        final CoroutineScope scope = ViewModelKt.getViewModelScope(model);
        // The viewModelScope belongs to the view model, so the coroutine lives as long as the
        // model, not the view; each bind launches another one.
        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new EarlyBirdDispatchCoroutine(model, null));
    }

    /**
     * Updates the number of days left when the view is resumed
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onResume() {
        final ZoneId zone = ZoneId.of("Europe/Berlin");
        Jdk8Methods.requireNonNull(zone, "zone");
        // The app clock's current time in that zone, with hour and minute set to zero
        final ZonedDateTime nowInZone = AppContainer.Companion.getInstance().getClock().now().atZoneSameInstant(zone);

        // Seconds and nanoseconds are kept, so "now" can be a few seconds past hour and minute
        // zero.
        final ZonedDateTime adjusted = nowInZone.withHour(0);

        final Temporal now = adjusted.withMinute(0);

        final ZoneId endZone = ZoneId.of("Europe/Berlin");
        // The null preferred offset lets the zone's rules choose the offset for that local time.
        final ZonedDateTime end = ZonedDateTime.ofLocal(LocalDateTime.of(2022, 6, 1, 12, 0, 0, 0), endZone, null);
        ChronoUnit unit = ChronoUnit.DAYS;
        // The result counts complete days and truncates; at two days and eleven hours before the
        // end it gives 2, and on the end date itself it gives 0, turning negative afterwards.
        long daysLeft = now.until(end, unit);

        AppCompatTextView daysLeftView = getBinding().daysLeft;
        // Hidden once the count reaches 0 or goes negative.
        AppUtilsKt.setVisible(daysLeftView, daysLeft > 0L);
        // The int cast picks the plural form, while the Long is the value formatted into the text.
        getBinding().daysLeft.setText(
            getContext().getResources().getQuantityString(
                R.plurals.earlybird_days_left,
                (int) daysLeft,
                Long.valueOf(daysLeft)));
    }
}
