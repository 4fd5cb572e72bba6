package de.obrotec.android.ui.earlybird;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.o_2;
import androidx.fragment.app.x0_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.m_2;
import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.binding.ScrollContentBinding;

import c9.x_2;

import ca.d_2;

import com.ncapdevi.fragnav.FragNavController;

import de.obrotec.android.utils.architecture.BaseView;
import de.obrotec.android.utils.architecture.ObservableViewModel;

import coroutine.threadcontext.k_2;

import app.earlybird.EarlyBirdDispatchCoroutine;
import app.earlybird.EarlyBirdFragment;
import app.earlybird.EarlyBirdStateObserver;
import app.earlybird.EarlyBirdViewModel;

import y9.i_2;
import y9.u_2;

/**
 * View holder for Early Bird fragment
 */
public final class EarlyBirdView extends BaseView<ScrollContentBinding> {
    public final EarlyBirdFragment fragment;

    public final EarlyBirdViewModel viewModel;

    /**
     * The FragNavController argument is accepted but not kept in a field.
     */
    public EarlyBirdView(EarlyBirdFragment fragment, EarlyBirdViewModel viewModel, FragNavController fragNavController) {
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    @Override
    public void onViewBound() {
        ((ScrollContentBinding) getBinding()).subtitle.setText(getContext().getText(2131820933));
        // Two columns of items, with 8 dp of spacing between them.
        final GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        ((ScrollContentBinding) getBinding()).recyclerView.setLayoutManager(manager);
        ((ScrollContentBinding) getBinding()).recyclerView.setItemSpacingDp(8);
        // Subscribe for state changes
        final ObservableViewModel observable = viewModel;
        // The state subscription is bound to the lifecycle taken from this owner, and it is made
        // before the coroutine below starts, so states that coroutine produces already have an
        // observer.
        final x0_2 lifecycleOwner = (x0_2) fragment.E();
        lifecycleOwner.e();
        final m_2 lifecycle = lifecycleOwner.g;
        observable.subscribe(lifecycle, new EarlyBirdStateObserver(this));
        // Start the view model's coroutine
        final EarlyBirdViewModel model = viewModel;
        final x_2 scope = o_2.o(model);
        g7.e_2.l(scope, k_2.a, 0, new EarlyBirdDispatchCoroutine(model, null), 2, null);
    }

    /**
     * Updates the number of days left when the view is resumed
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onResume() {
        // The zone is fixed rather than taken from the device, so every device counts days against
        // the same calendar.
        final y9.r_2 zone = y9.r_2.o("Europe/Berlin");
        t8.a_2.o(zone, "zone");
        final long currentTimeMillis = System.currentTimeMillis();
        // Milliseconds are split by 1000 into whole seconds and a remainder; the remainder times
        // 1,000,000 gives nanoseconds, so 1500 ms gives 1 s and 500,000,000 ns.
        final y9.f_2 start = y9.f_2.r(t8.a_2.j(currentTimeMillis, 1000L), t8.a_2.l(currentTimeMillis, 1000) * 1000000);
        t8.a_2.o(start, "instant");
        t8.a_2.o(zone, "zone");

        final u_2 ld = u_2.F(start.f, start.g, zone);
        final i_2 offset = ld.f.g.J(0);

        final u_2 adjusted = u_2.I(ld.f.S(ld.f.f, offset), ld.h, ld.g);
        final i_2 otherTZ = adjusted.f.g.K(0);

        final d_2 now = u_2.I(adjusted.f.S(adjusted.f.f, otherTZ),
            adjusted.h, adjusted.g);

        final y9.r_2 zone2 = y9.r_2.o("Europe/Berlin");
        // The end is a fixed local noon in the same zone, so a device in another zone gets the
        // same day count.
        final u_2 end = u_2.I(y9.h_2.H(2022, 6, 1, 12, 0, 0, 0), zone2, null);
        ca.b_2 unit = ca.b_2.DAYS;
        long days0s = now.j(end, unit);

        // The count is cast to int only to pick the plural form; the full long is still passed as
        // the format argument.
        AppCompatTextView appCompatTextView = ((ScrollContentBinding) getBinding()).daysLeft;
        // The flag is true only when at least one day is left; zero or a negative count after the
        // end gives false.
        g7.e_2.r(appCompatTextView, days0s > 0L);
        ((ScrollContentBinding) getBinding()).daysLeft.setText(
            getContext().getResources().getQuantityString(
                2131755008,
                (int) days0s,
                Long.valueOf(days0s)));
    }
}
