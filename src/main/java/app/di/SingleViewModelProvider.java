package app.di;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import javax.inject.Provider;

import app.fullscreen.video.FullscreenVideoViewModel;
import app.mediasession.ui.SessionViewModel;
import app.network.MtmApiRepository;
import app.schedule.ScheduleViewModel;
import partner.PartnerViewModel;
import app.speakers.SpeakersViewModel;

/**
 * Builds what one dependency makes, chosen by id: 0 the view model factory from the map of view
 * model providers, 1 to 5 a new view model: 1 partners, 2 sessions, 4 schedule and 5 speakers
 * from the repository, 3 the fullscreen video's from the preferences.
 */
public final class SingleViewModelProvider implements Provider {
    public final Provider<?> dependency;
    public final int id;

    public SingleViewModelProvider(Provider<?> dependency, int id) {
        this.dependency = dependency;
        this.id = id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object get() {
        switch (id) {
            case 0:
                return new MapViewModelFactory((Map<Class<? extends ViewModel>, Provider<ViewModel>>) dependency.get());
            case 1:
                return new PartnerViewModel((MtmApiRepository) dependency.get());
            case 2:
                return new SessionViewModel((MtmApiRepository) dependency.get());
            case 3:
                return new FullscreenVideoViewModel((SharedPreferences) dependency.get());
            case 4:
                return new ScheduleViewModel((MtmApiRepository) dependency.get());
            default:
                return new SpeakersViewModel((MtmApiRepository) dependency.get());
        }
    }
}
