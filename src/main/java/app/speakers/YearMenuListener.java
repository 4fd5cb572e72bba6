/*
 * Popup-menu handler that turns each year item (2019, 2021, 2022) into a fetch request with
 * remembering on, sent to the view's SpeakersViewModel.
 */
package app.speakers;

import android.view.MenuItem;
import android.widget.PopupMenu;

import de.obrotec.android.R;
import de.obrotec.android.ui.speakers.SpeakersView;

public final class YearMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final SpeakersView view;

    public YearMenuListener(SpeakersView view) {
        this.view = view;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Any other item triggers no fetch, yet the click is still reported as handled by
        // returning true.
        switch(item.getItemId()) {
            case R.id.year_2019:
                this.view.speakersViewModel.fetchSpeakers(new FetchSpeakersAction(2019, true));
                break;
            case R.id.year_2021:
                this.view.speakersViewModel.fetchSpeakers(new FetchSpeakersAction(2021, true));
                break;
            case R.id.year_2022:
                this.view.speakersViewModel.fetchSpeakers(new FetchSpeakersAction(2022, true));
        }

        return true;
    }
}
