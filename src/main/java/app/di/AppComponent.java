/*
 * Wires the app's dependency graph for dagger.android. When an object is injected,
 * DispatchingAndroidInjector looks up its runtime class in a map from buildInjectorMap and calls
 * that provider for a new factory. The factory's create returns a component or injector whose
 * inject fills the target's fields. Each inject also stores its component's map on the target, so
 * nested fragments resolve through a child component: MainActivityComponent, then
 * ScheduleComponent, ScheduleDayComponent, MediaViewComponent or LocationComponent.
 * DoubleCheck-wrapped providers keep one instance per component, so AppComponent's live app-wide
 * and MainActivityComponent's are shared by every fragment under that activity.
 */
package app.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.info.ui.AboutFragment;
import app.info.ui.LicensesFragment;
import app.info.ui.WebViewFragment;
import app.alarm.SessionAlarmScheduler;
import app.beacon.BeaconScanner;
import app.beacon.LocationFragment;
import app.beacon.LocationMapFragment;
import app.beacon.LocationViewModel;
import component.ComponentModule;
import app.earlybird.EarlyBirdFragment;
import app.earlybird.EarlyBirdViewModel;
import com.google.android.exoplayer2.SimpleExoPlayer;
import app.favorites.FavoritesFragment;
import app.fullscreen.FullscreenImageDialogFragment;
import okhttp3.OkHttpClient;
import app.info.InfoFragment;
import javax.inject.Provider;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.AndroidInjector;
import dagger.internal.InstanceFactory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import com.mikepenz.aboutlibraries.LibsBuilder;
import licenses.LicensesModule;
import app.mediasession.ui.MediaFragment;
import app.mediasession.ui.MediaTabFragment;
import app.mediasession.ui.SessionViewModel;
import modules.AppModule;
import app.network.MtmApi;
import app.network.MtmApiRepository;
import app.network.RepositoryProvider;
import partner.info.epoxy.PartnerFragment;
import partner.PartnerViewModel;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import app.schedule.ScheduleDayFragment;
import app.schedule.ScheduleDayNavigator;
import app.schedule.ScheduleFragment;
import app.schedule.ScheduleViewModel;
import app.session.models.SessionFragment;
import app.speakers.details.SpeakerDetailsFragment;
import app.speakers.SpeakersFragment;
import app.speakers.SpeakersViewModel;
import travel.TravelFragment;
import app.ui.MainViewModel;
import app.ui.NavigationProviders;
import dagger.internal.DaggerCollections;
import app.fullscreen.video.FullscreenVideoDialogFragment;
import app.fullscreen.video.FullscreenVideoViewModel;
import de.obrotec.android.MTMApplication;
import de.obrotec.android.R;
import de.obrotec.android.ui.MainActivity;
import de.obrotec.android.ui.MainView;
import de.obrotec.android.ui.earlybird.EarlyBirdView;
import de.obrotec.android.ui.info.InfoView;
import de.obrotec.android.ui.info.about.AboutView;
import de.obrotec.android.ui.info.about.LicensesView;
import de.obrotec.android.ui.info.about.WebViewView;
import de.obrotec.android.ui.info.partner.PartnerView;
import de.obrotec.android.ui.info.travel.TravelView;
import de.obrotec.android.ui.launch.SplashActivity;
import de.obrotec.android.ui.location.LocationMapView;
import de.obrotec.android.ui.location.LocationView;
import de.obrotec.android.ui.media.MediaTabView;
import de.obrotec.android.ui.media.MediaView;
import de.obrotec.android.ui.media.fullscreenimage.FullscreenImageDialogView;
import de.obrotec.android.ui.media.fullscreenvideo.FullscreenVideoDialogView;
import de.obrotec.android.ui.schedule.ScheduleDayView;
import de.obrotec.android.ui.schedule.ScheduleView;
import de.obrotec.android.ui.schedule.favorites.ScheduleFavoritesView;
import de.obrotec.android.ui.schedule.session.SessionView;
import de.obrotec.android.ui.speakers.SpeakersView;
import de.obrotec.android.ui.speakers.details.SpeakerDetailsView;
import de.obrotec.android.utils.audio.AudioService;
import de.obrotec.android.utils.audio.FileDownloadService;
import de.obrotec.android.utils.sessionnotification.BootBroadcastReceiver;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.google.common.collect.ImmutableMap;
import com.ncapdevi.fragnav.FragNavController;
import com.squareup.moshi.Moshi;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Root component. The constructor builds every app-wide provider, and inject gives the application
 * its top-level injector map. Each nested component and injector class reaches these provider
 * fields through its appComponent field. All of them must therefore be assigned, which the
 * constructor does, before the first activity, service or receiver is injected.
 */
public final class AppComponent implements AndroidInjector {
    public final AppComponent self = this;
    public final AppModule appModule;
    public final MTMApplication application;
    /**
     * Built from applicationProvider in the constructor and passed only into the OkHttp client
     * provider.
     */
    public Provider<Context> contextProvider;
    /**
     * This field and the next four are the values of the top-level map. Each holds only this
     * component, and each get() returns a new injector factory. The same five fields are also
     * copied into every nested component's map, so activities, the receiver and the services
     * resolve the same way wherever the lookup starts.
     */
    public Provider<Object> mainActivityInjectorFactory;
    public Provider<Object> splashActivityInjectorFactory;
    public Provider<Object> bootBroadcastReceiverInjectorFactory;
    public Provider<Object> fileDownloadServiceInjectorFactory;
    public Provider<Object> audioServiceInjectorFactory;
    /**
     * Not DoubleCheck-wrapped. It is passed only to the API provider, which is wrapped.
     */
    public Provider<String> providesBaseUrlProvider;
    /**
     * Holds the one MapViewModelFactory for this component. The factory-using injectors and the
     * activity-level view-model providers in MainActivityComponent read it.
     */
    public Provider<MapViewModelFactory> viewModelFactoryProvider;
    public Provider<Moshi> providesMoshiProvider;
    /**
     * Wrapped in the constructor, so every get() returns the client made on the first call. The
     * API provider is its only consumer here.
     */
    public Provider<OkHttpClient> okHttpClientProvider;
    public Provider<MTMApplication> applicationProvider;

    public Provider<MtmApi> apiProvider;
    public Provider<SharedPreferences> providesDefaultPreferencesProvider;
    /**
     * App-wide repository. EarlyBirdInjector and PartnerInjector read it directly with get(). The
     * view-model providers receive the same wrapped provider through a local variable in the
     * constructor.
     */
    public Provider<MtmApiRepository> repositoryProvider;
    /**
     * These seven view-model providers become the values of the class-keyed map behind
     * viewModelFactoryProvider. Unlike the repository, none of them is wrapped in DoubleCheck
     * here.
     */
    public Provider<MainViewModel> mainViewModelProvider;
    public Provider<SpeakersViewModel> speakerViewModelProvider;
    public Provider<ScheduleViewModel> scheduleViewModelProvider;
    public Provider<SessionViewModel> sessionViewModelProvider;
    public Provider<PartnerViewModel> partnerViewModelProvider;
    /**
     * Not wrapped; it is only an input of the location view-model provider.
     */
    public Provider<BeaconScanner> beaconScannerProvider;
    public Provider<LocationViewModel> locationViewModelProvider;
    public Provider<FullscreenVideoViewModel> fullscreenVideoViewModelProvider;

    /**
     * App-scoped player. MainActivityComponent.inject and every FullscreenVideoDialogInjector read
     * this one wrapped provider, so they get the same instance.
     */
    public Provider<SimpleExoPlayer> exoPlayerProvider;
    public Provider<DefaultTrackSelector> trackSelectorProvider;
    /**
     * Always returns the single LinkedHashMap of seven entries built in the constructor, keyed by
     * view-model class.
     */
    public Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

    /**
     * Reads the resource again on every call and does not cache it, so the answer matches the
     * resources in effect at injection time. PartnerInjector and SpeakersInjector pass the result
     * straight into their views.
     */
    public static boolean provideIsTablet(AppComponent appComponent) {
        Application application = appComponent.application;
        // boolean resource value
        return application.getResources().getBoolean(R.bool.isTablet);
    }

    /**
     * Asks the framework for the app's default SharedPreferences through the application context
     * on every call; nothing is cached in this class. The injectors call this static helper
     * directly rather than going through providesDefaultPreferencesProvider.
     */
    public static SharedPreferences provideDefaultPreferences(AppComponent appComponent) {
        Application application = appComponent.application;
        SharedPreferences defaultSharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(application.getApplicationContext());
        return defaultSharedPreferences;
    }

    /**
     * Top-level injector map holding only the five types that need no activity.
     * ImmutableMap.of takes alternating keys and values, here 5 pairs. It names a null key or
     * value in its NullPointerException. Keep the pairs in step with the child maps whenever a type
     * is added.
     */
    public final DispatchingAndroidInjector<Object> buildInjectorMap() {
        ImmutableMap factories = ImmutableMap.of(
                MainActivity.class, mainActivityInjectorFactory,
                        SplashActivity.class, splashActivityInjectorFactory,
                        BootBroadcastReceiver.class, bootBroadcastReceiverInjectorFactory,
                        FileDownloadService.class, fileDownloadServiceInjectorFactory,
                        AudioService.class, audioServiceInjectorFactory);
        // The second argument is the map keyed by class name. It is empty here and in every nested
        // map, so only the class-keyed entries take part in lookup.
        ImmutableMap legacyFactories = ImmutableMap.of();
        // Returns a new DispatchingAndroidInjector on each call. It matches the exact runtime
        // class of an instance, so a subclass of a listed type finds no factory, and inject then
        // throws IllegalArgumentException.
        return DispatchingAndroidInjector_Factory.newInstance(factories, legacyFactories);
    }

    /**
     * Casts to MTMApplication, so any other argument throws ClassCastException. Once the field is
     * set, the application resolves MainActivity, SplashActivity, the boot receiver and both
     * services through this five-entry map.
     */
    @Override
    public void inject(Object instance) {
        ((MTMApplication) instance).androidInjector = buildInjectorMap();
    }

    /**
     * Fills AboutFragment from the activity component: the activity's injector map, and an
     * AboutView built on the activity's single FragNavController.
     */
    public static final class AboutInjector implements AndroidInjector {

        public final MainActivityComponent mainComponent;

        public AboutInjector(AppComponent appComponent, MainActivityComponent mainComponent,
                             AboutFragment aboutFragment) {
            this.mainComponent = mainComponent;
        }

        @Override
        public void inject(Object instance) {
            AboutFragment target = (AboutFragment) instance;
            // Stores the activity-level map as this fragment's androidInjector. dagger.android
            // reads that field when a fragment nested inside this one asks to be injected, so such
            // children resolve through MainActivityComponent. Most fragment injectors below do the
            // same with their own component's map.
            DaggerFragment_MembersInjector.injectAndroidInjector(target, mainComponent.buildInjectorMap());
            // fragNavControllerProvider is wrapped per activity, so every view built under one
            // MainActivity receives the same controller.
            target.aboutView = new AboutView(mainComponent.fragNavControllerProvider.get());
        }
    }

    /**
     * Keeps both components so that create can pass them to a new AboutInjector.
     * AboutInjectorFactoryProvider builds a new one of these factories for every lookup.
     */
    public static final class AboutInjectorFactory implements AndroidInjector.Factory {

        public final AppComponent appComponent;

        public final MainActivityComponent mainComponent;

        public AboutInjectorFactory(AppComponent appComponent,
                                    MainActivityComponent mainComponent) {
            this.appComponent = appComponent;
            this.mainComponent = mainComponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            // A null instance passes the cast, so requireNonNull is the check that rejects it,
            // with NullPointerException. An object of the wrong type fails earlier, at the cast,
            // with ClassCastException. Every factory in this class follows these same two steps.
            AboutFragment aboutFragment = (AboutFragment) instance;
            Objects.requireNonNull(aboutFragment);
            return new AboutInjector(appComponent, mainComponent, aboutFragment);
        }
    }

    public static final class AudioServiceInjector implements AndroidInjector {

        public AudioServiceInjector(AppComponent appComponent, AudioService audioService) {
        }

        @Override
        public void inject(Object instance) {
            AudioService audioService = (AudioService) instance;
        }
    }

    /**
     * Top-level factory for AudioService. It is bound only to AppComponent, so the service
     * resolves the same way from any map that lists it.
     */
    public static final class AudioServiceInjectorFactory implements AndroidInjector.Factory {

        public final AppComponent appComponent;

        public AudioServiceInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            AudioService audioService = (AudioService) instance;
            Objects.requireNonNull(audioService);
            return new AudioServiceInjector(appComponent, audioService);
        }
    }

    /**
     * Fills the boot receiver from app-level state only: default preferences, the app-wide Moshi
     * and a new SessionAlarmScheduler. No activity component takes part.
     */
    public static final class BootBroadcastReceiverInjector implements AndroidInjector {

        public final AppComponent appComponent;

        public BootBroadcastReceiverInjector(AppComponent appComponent,
                                             BootBroadcastReceiver bootBroadcastReceiver) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(Object instance) {
            BootBroadcastReceiver receiver = (BootBroadcastReceiver) instance;
            receiver.sharedPreferences = provideDefaultPreferences(appComponent);
            // providesMoshiProvider is wrapped, so this is the same Moshi object every other get()
            // on that provider returns.
            receiver.moshi = appComponent.providesMoshiProvider.get();
            Application application = appComponent.application;
            // Built from the application context rather than the receiver's, so the scheduler
            // receives no receiver-bound context.
            Context applicationContext = application.getApplicationContext();
            SharedPreferences preferences = provideDefaultPreferences(appComponent);
            // A new scheduler is made on each injection. ScheduleComponent.inject builds its own
            // the same way, so the two never share an instance.
            receiver.sessionNotificationScheduler = new SessionAlarmScheduler(applicationContext, preferences);
        }
    }

    /**
     * Top-level factory; a new one comes from BootBroadcastReceiverInjectorFactoryProvider on
     * every lookup.
     */
    public static final class BootBroadcastReceiverInjectorFactory implements AndroidInjector.Factory {

        public final AppComponent appComponent;

        public BootBroadcastReceiverInjectorFactory(final AppComponent component) {
            this.appComponent = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            BootBroadcastReceiver bootBroadcastReceiver = (BootBroadcastReceiver) instance;
            Objects.requireNonNull(bootBroadcastReceiver);
            return new BootBroadcastReceiverInjector(appComponent, bootBroadcastReceiver);
        }
    }

    /**
     * Keeps the fragment that was handed to the factory, so EarlyBirdView can be built around it.
     * It also needs appComponent to reach the repository.
     */
    public static final class EarlyBirdInjector implements AndroidInjector {

        public final AppComponent appComponent;

        public final MainActivityComponent mainComponent;

        public final EarlyBirdFragment earlyBirdFragment;

        public EarlyBirdInjector(AppComponent appComponent, MainActivityComponent mainComponent,
                                 EarlyBirdFragment earlyBirdFragment) {
            this.appComponent = appComponent;
            this.mainComponent = mainComponent;
            this.earlyBirdFragment = earlyBirdFragment;
        }

        /**
         * The map and view are written into the instance argument, but the view is built from the
         * fragment captured by the factory. Callers must pass the same fragment to create and to
         * injectMembers, otherwise the view would refer to a different fragment than the one
         * holding it. A new EarlyBirdViewModel is made on every call, backed by the single wrapped
         * repository in repositoryProvider.
         */
        @Override
        public void inject(Object instance) {
            EarlyBirdFragment target = (EarlyBirdFragment) instance;
            DaggerFragment_MembersInjector.injectAndroidInjector(target, mainComponent.buildInjectorMap());
            target.earlyBirdView = new EarlyBirdView(earlyBirdFragment,
                    new EarlyBirdViewModel(appComponent.repositoryProvider.get()),
                    mainComponent.fragNavControllerProvider.get());
        }
    }

    /**
     * Binds EarlyBirdFragment lookups in the activity map, and in every child map that copies it,
     * to a new EarlyBirdInjector.
     */
    public static final class EarlyBirdInjectorFactory implements AndroidInjector.Factory {

        public final AppComponent appComponent;

        public final MainActivityComponent mainComponent;

        public EarlyBirdInjectorFactory(AppComponent appComponent,
                                        MainActivityComponent mainComponent) {
            this.appComponent = appComponent;
            this.mainComponent = mainComponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            EarlyBirdFragment earlyBirdFragment = (EarlyBirdFragment) instance;
            Objects.requireNonNull(earlyBirdFragment);
            return new EarlyBirdInjector(appComponent, mainComponent, earlyBirdFragment);
        }
    }

    public static final class FileDownloadServiceInjector implements AndroidInjector {

        public FileDownloadServiceInjector(AppComponent appComponent,
                                           FileDownloadService fileDownloadService) {
        }

        @Override
        public void inject(Object instance) {
            FileDownloadService fileDownloadService = (FileDownloadService) instance;
        }
    }

    /**
     * Top-level factory; FileDownloadServiceInjectorFactoryProvider makes a new one for each
     * lookup.
     */
    public static final class FileDownloadServiceInjectorFactory implements AndroidInjector.Factory {

        public final AppComponent appComponent;

        public FileDownloadServiceInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            FileDownloadService fileDownloadService = (FileDownloadService) instance;
            Objects.requireNonNull(fileDownloadService);
            return new FileDownloadServiceInjector(appComponent, fileDownloadService);
        }
    }

    /**
     * Builds the image dialog's view from the activity's shared SessionViewModel. The dialog
     * therefore holds the same view-model object as SessionFragment and MediaTabFragment under
     * that activity.
     */
    public static final class FullscreenImageDialogInjector implements AndroidInjector {

        public final MainActivityComponent mainComponent;

        public final FullscreenImageDialogFragment fullscreenImageDialogFragment;

        public FullscreenImageDialogInjector(AppComponent appComponent, MainActivityComponent mainComponent,
                                             FullscreenImageDialogFragment fullscreenImageDialogFragment) {
            this.mainComponent = mainComponent;
            this.fullscreenImageDialogFragment = fullscreenImageDialogFragment;
        }

        @Override
        public void inject(Object instance) {
            FullscreenImageDialogFragment target = (FullscreenImageDialogFragment) instance;
            // Dialog variant of the members injector, for DaggerDialogFragment targets. The map it
            // stores is still the activity-level one.
            DaggerDialogFragment_MembersInjector.injectAndroidInjector(target, mainComponent.buildInjectorMap());
            target.dialogView = new FullscreenImageDialogView(fullscreenImageDialogFragment,
                    mainComponent.sessionViewModelProvider.get());
        }
    }

    public static final class FullscreenImageDialogInjectorFactory implements AndroidInjector.Factory {

        public final AppComponent appComponent;

        public final MainActivityComponent mainComponent;

        public FullscreenImageDialogInjectorFactory(AppComponent appComponent,
                                                    MainActivityComponent mainComponent) {
            this.appComponent = appComponent;
            this.mainComponent = mainComponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            FullscreenImageDialogFragment fullscreenImageDialogFragment = (FullscreenImageDialogFragment) instance;
            Objects.requireNonNull(fullscreenImageDialogFragment);
            return new FullscreenImageDialogInjector(appComponent, mainComponent,
                    fullscreenImageDialogFragment);
        }
    }

    /**
     * Builds the video dialog view from app-level objects: the view-model factory, the app-wide
     * player and its track selector. It takes only the injector map from the activity.
     */
    public static final class FullscreenVideoDialogInjector implements AndroidInjector {

        public final AppComponent appComponent;

        public final MainActivityComponent mainComponent;

        public final FullscreenVideoDialogFragment fullscreenVideoDialogFragment;

        public FullscreenVideoDialogInjector(AppComponent appComponent,
                                             MainActivityComponent mainComponent,
                                             FullscreenVideoDialogFragment fullscreenVideoDialogFragment) {
            this.appComponent = appComponent;
            this.mainComponent = mainComponent;
            this.fullscreenVideoDialogFragment = fullscreenVideoDialogFragment;
        }

        @Override
        public void inject(Object instance) {
            FullscreenVideoDialogFragment target = (FullscreenVideoDialogFragment) instance;
            DaggerDialogFragment_MembersInjector.injectAndroidInjector(target, mainComponent.buildInjectorMap());
            // exoPlayerProvider and trackSelectorProvider are both app-scoped, and the player
            // provider was given that same wrapped selector provider. The view therefore receives
            // the selector object that was passed into the player's construction.
            target.view = new FullscreenVideoDialogView(fullscreenVideoDialogFragment,
                    appComponent.viewModelFactoryProvider.get(), appComponent.exoPlayerProvider.get(), appComponent.trackSelectorProvider.get());
        }
    }

    public static final class FullscreenVideoDialogInjectorFactory implements AndroidInjector.Factory {

        public final AppComponent appComponent;

        public final MainActivityComponent mainComponent;

        public FullscreenVideoDialogInjectorFactory(AppComponent appComponent,
                                                    MainActivityComponent mainComponent) {
            this.appComponent = appComponent;
            this.mainComponent = mainComponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            FullscreenVideoDialogFragment fullscreenVideoDialogFragment = (FullscreenVideoDialogFragment) instance;
            Objects.requireNonNull(fullscreenVideoDialogFragment);
            return new FullscreenVideoDialogInjector(appComponent, mainComponent,
                    fullscreenVideoDialogFragment);
        }
    }

    /**
     * InfoView needs only the fragment itself. The activity map is still installed so that
     * fragments opened inside InfoFragment can be injected.
     */
    public static final class InfoInjector implements AndroidInjector {

        public final MainActivityComponent mainComponent;

        public final InfoFragment infoFragment;

        public InfoInjector(AppComponent appComponent,
                            MainActivityComponent mainComponent,
                            InfoFragment infoFragment) {
            this.mainComponent = mainComponent;
            this.infoFragment = infoFragment;
        }

        @Override
        public void inject(Object instance) {
            InfoFragment target = (InfoFragment) instance;
            DaggerFragment_MembersInjector.injectAndroidInjector(target, mainComponent.buildInjectorMap());
            target.infoView = new InfoView(infoFragment);
        }
    }

    public static final class InfoInjectorFactory implements AndroidInjector.Factory {

        public final AppComponent appComponent;

        public final MainActivityComponent mainComponent;

        public InfoInjectorFactory(AppComponent appComponent,
                                   MainActivityComponent mainComponent) {
            this.appComponent = appComponent;
            this.mainComponent = mainComponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            InfoFragment infoFragment = (InfoFragment) instance;
            Objects.requireNonNull(infoFragment);
            return new InfoInjector(appComponent, mainComponent, infoFragment);
        }
    }

    /**
     * Fills LicensesFragment with a LicensesView made from a new builder, the fragment and the
     * activity's controller.
     */
    public static final class LicensesInjector implements AndroidInjector {

        public final MainActivityComponent mainComponent;

        public final LicensesModule licenseHelper;

        public final LicensesFragment licensesFragment;

        public LicensesInjector(AppComponent appComponent,
                                MainActivityComponent mainComponent,
                                LicensesModule licenseHelper,
                                LicensesFragment licensesFragment) {
            this.mainComponent = mainComponent;
            this.licenseHelper = licenseHelper;
            this.licensesFragment = licensesFragment;
        }

        @Override
        public void inject(Object instance) {
            LicensesFragment target = (LicensesFragment) instance;
            DaggerFragment_MembersInjector.injectAndroidInjector(target, mainComponent.buildInjectorMap());
            // A new LibsBuilder is made on each injection. Four flags are switched on below:
            // license text, versions, and the about header's icon and version. It is then handed
            // to LicensesView together with the activity's controller.
            LibsBuilder licenseConfig = new LibsBuilder();
            Boolean enabled = Boolean.TRUE;
            licenseConfig.showLicense = enabled;
            licenseConfig.showVersion = enabled;
            licenseConfig.aboutShowIcon = enabled;
            licenseConfig.aboutShowVersion = enabled;
            FragNavController fragNavController = mainComponent.fragNavControllerProvider.get();
            target.licensesView = new LicensesView(licenseConfig, licensesFragment, fragNavController);
        }
    }

    public static final class LicensesInjectorFactory implements AndroidInjector.Factory {

        public final AppComponent appComponent;

        public final MainActivityComponent mainComponent;

        public LicensesInjectorFactory(AppComponent appComponent,
                                       MainActivityComponent mainComponent) {
            this.appComponent = appComponent;
            this.mainComponent = mainComponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            LicensesFragment licensesFragment = (LicensesFragment) instance;
            Objects.requireNonNull(licensesFragment);
            // A new LicensesModule is made on every create and handed to the injector along with
            // the fragment.
            return new LicensesInjector(appComponent, mainComponent, new LicensesModule(4), licensesFragment);
        }
    }

    /**
     * Unlike most factories here, create returns a whole sub-component rather than a plain
     * injector. LocationFragment has a child, LocationMapFragment, that has to resolve through
     * that component's own map.
     */
    public static final class LocationInjectorFactory implements AndroidInjector.Factory {

        public final AppComponent appComponent;

        public final MainActivityComponent mainComponent;

        public LocationInjectorFactory(AppComponent appComponent,
                                       MainActivityComponent mainComponent) {
            this.appComponent = appComponent;
            this.mainComponent = mainComponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            LocationFragment locationFragment = (LocationFragment) instance;
            Objects.requireNonNull(locationFragment);
            // A new LocationComponent, with its own ComponentModule, is made for each
            // LocationFragment instance.
            return new LocationComponent(appComponent, mainComponent, new ComponentModule(9), locationFragment);
        }
    }

    /**
     * Bound to a single LocationComponent, so a map fragment is injected from the component of the
     * LocationFragment it sits under.
     */
    public static final class LocationMapInjectorFactory implements AndroidInjector.Factory {

        public final AppComponent appComponent;

        public final MainActivityComponent mainComponent;

        public final LocationComponent locationComponent;

        public LocationMapInjectorFactory(AppComponent appComponent,
                                          MainActivityComponent mainComponent,
                                          LocationComponent locationComponent) {
            this.appComponent = appComponent;
            this.mainComponent = mainComponent;
            this.locationComponent = locationComponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            LocationMapFragment locationMapFragment = (LocationMapFragment) instance;
            Objects.requireNonNull(locationMapFragment);
            return new LocationMapInjector(appComponent, mainComponent, locationComponent, locationMapFragment);
        }
    }

    /**
     * Fills LocationMapFragment from the parent location component: its map, and the
     * LocationViewModel that component resolves.
     */
    public static final class LocationMapInjector implements AndroidInjector {

        public final LocationComponent locationComponent;

        public final LocationMapFragment fragment;

        public LocationMapInjector(AppComponent appComponent, MainActivityComponent mainComponent,
                                   LocationComponent locationComponent, LocationMapFragment fragment) {
            this.locationComponent = locationComponent;
            this.fragment = fragment;
        }

        @Override
        public void inject(Object instance) {
            LocationMapFragment target = (LocationMapFragment) instance;
            // Stores the location component's map, not the activity's, so fragments nested inside
            // the map fragment still see the LocationMapFragment entry.
            DaggerFragment_MembersInjector.injectAndroidInjector(target, locationComponent.buildInjectorMap());
            // provideLocationViewModel asks the parent LocationFragment's ViewModelStore, not this
            // fragment's. The map and its parent therefore share one LocationViewModel, while the
            // view wraps the map fragment.
            target.mapView = new LocationMapView(fragment,
                    locationComponent.provideLocationViewModel());
        }
    }

    /**
     * Makes one MainActivityComponent per MainActivity instance. The activity-scoped providers
     * (navigation controller, main view and the four view models) start fresh whenever a new
     * activity instance is injected.
     */
    public static final class MainActivityInjectorFactory implements AndroidInjector.Factory {

        public final AppComponent appComponent;

        public MainActivityInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            MainActivity mainActivity = (MainActivity) instance;
            Objects.requireNonNull(mainActivity);
            // The component is itself the injector, so its inject runs right after this create
            // returns.
            return new MainActivityComponent(appComponent, new ComponentModule(8), mainActivity);
        }
    }

    /**
     * Fills a media tab from two components: the injector map from the owning MediaViewComponent,
     * and the view models and controller from the activity.
     */
    public static final class MediaTabViewInjector implements AndroidInjector {

        public final MainActivityComponent mainComponent;

        public final MediaViewComponent mediaViewComponent;

        public final MediaTabFragment fragment;

        public MediaTabViewInjector(AppComponent appComponent,
                                    MainActivityComponent mainComponent,
                                    MediaViewComponent mediaViewComponent,
                                    MediaTabFragment fragment) {
            this.mainComponent = mainComponent;
            this.mediaViewComponent = mediaViewComponent;
            this.fragment = fragment;
        }

        @Override
        public void inject(Object instance) {
            MediaTabFragment target = (MediaTabFragment) instance;
            // MediaViewComponent's map goes on the tab, so the tab's own children resolve through
            // the media component and can include MediaTabFragment.
            DaggerFragment_MembersInjector.injectAndroidInjector(target, mediaViewComponent.buildInjectorMap());
            // The view models come from the activity providers, so every tab shares MainViewModel
            // and SessionViewModel with the other fragments of that activity.
            target.mediaTabView = new MediaTabView(fragment, mainComponent.fragNavControllerProvider.get(),
                    mainComponent.sessionViewModelProvider.get(), mainComponent.mainViewModelProvider.get());
        }
    }

    public static final class MediaTabViewInjectorFactory implements AndroidInjector.Factory {

        public final AppComponent appComponent;

        public final MainActivityComponent mainComponent;

        public final MediaViewComponent mediaViewComponent;

        public MediaTabViewInjectorFactory(AppComponent appComponent,
                                           MainActivityComponent mainComponent,
                                           MediaViewComponent mediaViewComponent) {
            this.appComponent = appComponent;
            this.mainComponent = mainComponent;
            this.mediaViewComponent = mediaViewComponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            MediaTabFragment mediaTabFragment = (MediaTabFragment) instance;
            Objects.requireNonNull(mediaTabFragment);
            return new MediaTabViewInjector(appComponent, mainComponent, mediaViewComponent, mediaTabFragment);
        }
    }

    /**
     * Sub-component for one MediaFragment. Its map adds MediaTabFragment to the activity's twenty
     * entries, which is what lets tabs nested inside the media fragment be injected.
     */
    public static final class MediaViewComponent implements AndroidInjector {

        public final MediaViewComponent self = this;

        public final AppComponent appComponent;

        public final MainActivityComponent mainComponent;

        public final MediaFragment fragment;

        /**
         * Only this component's map holds this provider, so a MediaTabFragment that is not nested
         * in a MediaFragment finds no factory.
         */
        public Provider<Object> mediaTabInjectorFactoryProvider;

        public MediaViewComponent(AppComponent appComponent, MainActivityComponent mainComponent,
                                  MediaFragment mediaFragment) {
            this.appComponent = appComponent;
            this.mainComponent = mainComponent;
            this.fragment = mediaFragment;
            // Assigned in the constructor so that buildInjectorMap, called from inject, never
            // meets it as null; ImmutableMap rejects null values.
            this.mediaTabInjectorFactoryProvider = new MediaTabInjectorFactoryProvider(this);
        }

        @Override
        public void inject(Object instance) {
            MediaFragment target = (MediaFragment) instance;
            DaggerFragment_MembersInjector.injectAndroidInjector(target, buildInjectorMap());
            // MediaView receives the fragment captured at create. DispatchingAndroidInjector calls
            // create(instance) and then inject(instance) with the same object, so the two match.
            target.mediaView = new MediaView(fragment);
        }

        /**
         * Rebuilt on each call with twenty-one entries: the five top-level ones, the fifteen
         * activity-level ones and MediaTabFragment. The expected size 21 sizes the builder to
         * exactly that. build() throws IllegalArgumentException if the same class key is put
         * twice.
         */
        public final DispatchingAndroidInjector<Object> buildInjectorMap() {
            ImmutableMap factories =
                    ImmutableMap.<Class<?>, Provider<Object>>builderWithExpectedSize(21)
                            .put(MainActivity.class, appComponent.mainActivityInjectorFactory)
                            .put(SplashActivity.class, appComponent.splashActivityInjectorFactory)
                            .put(BootBroadcastReceiver.class, appComponent.bootBroadcastReceiverInjectorFactory)
                            .put(FileDownloadService.class, appComponent.fileDownloadServiceInjectorFactory)
                            .put(AudioService.class, appComponent.audioServiceInjectorFactory)
                            .put(InfoFragment.class, mainComponent.infoInjectorFactoryProvider)
                            .put(LicensesFragment.class, mainComponent.licensesInjectorFactoryProvider)
                            .put(WebViewFragment.class, mainComponent.webViewInjectorFactoryProvider)
                            .put(TravelFragment.class, mainComponent.travelInjectorFactoryProvider)
                            .put(PartnerFragment.class, mainComponent.partnerInjectorFactoryProvider)
                            .put(AboutFragment.class, mainComponent.aboutInjectorFactoryProvider)
                            .put(EarlyBirdFragment.class, mainComponent.earlyBirdInjectorFactoryProvider)
                            .put(LocationFragment.class, mainComponent.locationInjectorFactoryProvider)
                            .put(ScheduleFragment.class, mainComponent.scheduleInjectorFactoryProvider)
                            .put(SessionFragment.class, mainComponent.sessionInjectorFactoryProvider)
                            .put(SpeakersFragment.class, mainComponent.speakersInjectorFactoryProvider)
                            .put(SpeakerDetailsFragment.class, mainComponent.speakerDetailsInjectorFactoryProvider)
                            .put(MediaFragment.class, mainComponent.mediaViewInjectorFactoryProvider)
                            .put(FullscreenImageDialogFragment.class, mainComponent.fullscreenImageDialogInjectorFactoryProvider)
                            .put(FullscreenVideoDialogFragment.class, mainComponent.fullscreenVideoDialogInjectorFactoryProvider)
                            .put(MediaTabFragment.class, mediaTabInjectorFactoryProvider)
                            .build();
            ImmutableMap legacyFactories = ImmutableMap.of();
            return DispatchingAndroidInjector_Factory.newInstance(factories, legacyFactories);
        }
    }

    /**
     * Returns a new MediaViewComponent per MediaFragment, bound to the activity component that
     * holds this factory's provider.
     */
    public static final class MediaViewInjectorFactory implements AndroidInjector.Factory {

        public final AppComponent appComponent;

        public final MainActivityComponent mainComponent;

        public MediaViewInjectorFactory(AppComponent appComponent,
                                        MainActivityComponent mainComponent) {
            this.appComponent = appComponent;
            this.mainComponent = mainComponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            MediaFragment mediaFragment = (MediaFragment) instance;
            Objects.requireNonNull(mediaFragment);
            return new MediaViewComponent(appComponent, mainComponent, mediaFragment);
        }
    }

    /**
     * Activity-level component. It holds fifteen fragment-factory providers and six
     * DoubleCheck-wrapped activity-scoped providers, plus the activity instance itself. Every
     * fragment injector and sub-component reads its controller and view models from here, so one
     * instance of each is shared per MainActivity.
     */
    public static final class MainActivityComponent implements AndroidInjector {

        public final MainActivityComponent self = this;

        public final AppComponent appComponent;

        /**
         * This field and the fourteen that follow each hold only this component. Each get() builds
         * a new factory for one fragment type, bound to this activity.
         */
        public Provider<Object> infoInjectorFactoryProvider;

        public Provider<Object> licensesInjectorFactoryProvider;

        public Provider<Object> webViewInjectorFactoryProvider;

        public Provider<Object> travelInjectorFactoryProvider;

        public Provider<Object> partnerInjectorFactoryProvider;

        public Provider<Object> aboutInjectorFactoryProvider;

        public Provider<Object> earlyBirdInjectorFactoryProvider;

        public Provider<Object> locationInjectorFactoryProvider;

        public Provider<Object> scheduleInjectorFactoryProvider;

        public Provider<Object> sessionInjectorFactoryProvider;

        public Provider<Object> speakersInjectorFactoryProvider;

        public Provider<Object> speakerDetailsInjectorFactoryProvider;

        public Provider<Object> mediaViewInjectorFactoryProvider;

        public Provider<Object> fullscreenImageDialogInjectorFactoryProvider;

        public Provider<Object> fullscreenVideoDialogInjectorFactoryProvider;

        /**
         * Always returns the MainActivity passed to the constructor. The controller and view-model
         * providers below are built from it.
         */
        public Provider<MainActivity> mainActivityProvider;

        public Provider<FragNavController> fragNavControllerProvider;

        public Provider<ScheduleViewModel> scheduleViewModelProvider;

        public Provider<MainView> mainViewProvider;

        public Provider<MainViewModel> mainViewModelProvider;

        public Provider<SessionViewModel> sessionViewModelProvider;

        public Provider<SpeakersViewModel> speakersViewModelProvider;

        public MainActivityComponent(AppComponent appComponent, ComponentModule componentModule,
                                     MainActivity mainActivity) {
            this.appComponent = appComponent;
            // The fragment-factory providers are created first. They store only this object, so
            // they do not depend on any other field being set.
            this.infoInjectorFactoryProvider = new InfoInjectorFactoryProvider(this);
            this.licensesInjectorFactoryProvider = new LicensesInjectorFactoryProvider(this);
            this.webViewInjectorFactoryProvider = new WebViewInjectorFactoryProvider(this);
            this.travelInjectorFactoryProvider = new TravelInjectorFactoryProvider(this);
            this.partnerInjectorFactoryProvider = new PartnerInjectorFactoryProvider(this);
            this.aboutInjectorFactoryProvider = new AboutInjectorFactoryProvider(this);
            this.earlyBirdInjectorFactoryProvider = new EarlyBirdInjectorFactoryProvider(this);
            this.locationInjectorFactoryProvider = new LocationInjectorFactoryProvider(this);
            this.scheduleInjectorFactoryProvider = new ScheduleInjectorFactoryProvider(this);
            this.sessionInjectorFactoryProvider = new SessionInjectorFactoryProvider(this);
            this.speakersInjectorFactoryProvider = new SpeakersInjectorFactoryProvider(this);
            this.speakerDetailsInjectorFactoryProvider = new SpeakerDetailsInjectorFactoryProvider(this);
            this.mediaViewInjectorFactoryProvider = new MediaViewInjectorFactoryProvider(this);
            this.fullscreenImageDialogInjectorFactoryProvider = new FullscreenImageDialogInjectorFactoryProvider(this);
            this.fullscreenVideoDialogInjectorFactoryProvider = new FullscreenVideoDialogInjectorFactoryProvider(this);

            // InstanceFactory.create throws NullPointerException for a null activity before any
            // provider that depends on it is built.
            this.mainActivityProvider = InstanceFactory.create(mainActivity);
            Provider fragNavController = new NavigationProviders(componentModule, this.mainActivityProvider);
            // DoubleCheck is a final class, so a freshly made provider can never be one and is
            // always wrapped. The FragNavController is then made on the first get() and reused for
            // this component's life.
            this.fragNavControllerProvider = !(fragNavController instanceof DoubleCheck)
                    ? DoubleCheck.provider(fragNavController) : fragNavController;

            // scheduleViewModel is replaced by its wrapped form before it is used. The main view
            // therefore receives the same wrapped provider that is stored in
            // scheduleViewModelProvider, not the unwrapped one.
            Provider scheduleViewModel = new app.ui.ViewModelProviders(componentModule,
                    this.mainActivityProvider, appComponent.viewModelFactoryProvider, 1);
            if (!(scheduleViewModel instanceof DoubleCheck)) {
                scheduleViewModel = DoubleCheck.provider(scheduleViewModel);
            }
            this.scheduleViewModelProvider = scheduleViewModel;

            // Built from the wrapped controller and schedule providers, so those two assignments
            // must stay above this one.
            Provider mainView = new RepositoryProvider(this.mainActivityProvider,
                    this.fragNavControllerProvider, scheduleViewModel, 1);
            this.mainViewProvider = !(mainView instanceof DoubleCheck)
                    ? DoubleCheck.provider(mainView) : mainView;

            // Written fully qualified because the imported androidx ViewModelProviders already
            // takes the simple name.
            Provider mainViewModel = new app.ui.ViewModelProviders(componentModule,
                    this.mainActivityProvider, appComponent.viewModelFactoryProvider, 0);
            // Activity-scoped MainViewModel obtained through the app-wide factory.
            // ScheduleDayView, ScheduleFavoritesView and MediaTabView all receive this one
            // instance.
            this.mainViewModelProvider = !(mainViewModel instanceof DoubleCheck)
                    ? DoubleCheck.provider(mainViewModel) : mainViewModel;

            Provider sessionViewModel = new app.ui.ViewModelProviders(componentModule,
                    this.mainActivityProvider, appComponent.viewModelFactoryProvider, 2);
            // Shared SessionViewModel for SessionView, in both session injectors, and for
            // MediaTabView and FullscreenImageDialogView.
            this.sessionViewModelProvider = !(sessionViewModel instanceof DoubleCheck)
                    ? DoubleCheck.provider(sessionViewModel) : sessionViewModel;

            Provider speakersViewModel = new app.ui.ViewModelProviders(componentModule,
                    this.mainActivityProvider, appComponent.viewModelFactoryProvider, 3);
            // Shared SpeakersViewModel, so SpeakersView and SpeakerDetailsView under one activity
            // hold the same object.
            this.speakersViewModelProvider = !(speakersViewModel instanceof DoubleCheck)
                    ? DoubleCheck.provider(speakersViewModel) : speakersViewModel;
        }

        @Override
        public void inject(Object instance) {
            MainActivity activity = (MainActivity) instance;
            // Activity variant of the members injector. Fragments attached directly to this
            // activity look up their factories in the map stored here.
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, buildInjectorMap());
            // mainViewProvider is wrapped, so injecting the same component again hands back the
            // first MainView rather than a new one.
            activity.view = mainViewProvider.get();
            // obtained eagerly; the instance itself is not stored
            SimpleExoPlayer exoPlayer = appComponent.exoPlayerProvider.get();
        }

        /**
         * Twenty entries: the five top-level ones copied from AppComponent and fifteen fragment
         * types. A new map is built on each call, but it holds the same provider fields each time,
         * so rebuilding creates no new scope.
         */
        public final DispatchingAndroidInjector<Object> buildInjectorMap() {
            ImmutableMap factories =
                    ImmutableMap.<Class<?>, Provider<Object>>builderWithExpectedSize(20)
                            .put(MainActivity.class, appComponent.mainActivityInjectorFactory)
                            .put(SplashActivity.class, appComponent.splashActivityInjectorFactory)
                            .put(BootBroadcastReceiver.class, appComponent.bootBroadcastReceiverInjectorFactory)
                            .put(FileDownloadService.class, appComponent.fileDownloadServiceInjectorFactory)
                            .put(AudioService.class, appComponent.audioServiceInjectorFactory)
                            .put(InfoFragment.class, infoInjectorFactoryProvider)
                            .put(LicensesFragment.class, licensesInjectorFactoryProvider)
                            .put(WebViewFragment.class, webViewInjectorFactoryProvider)
                            .put(TravelFragment.class, travelInjectorFactoryProvider)
                            .put(PartnerFragment.class, partnerInjectorFactoryProvider)
                            .put(AboutFragment.class, aboutInjectorFactoryProvider)
                            .put(EarlyBirdFragment.class, earlyBirdInjectorFactoryProvider)
                            .put(LocationFragment.class, locationInjectorFactoryProvider)
                            .put(ScheduleFragment.class, scheduleInjectorFactoryProvider)
                            .put(SessionFragment.class, sessionInjectorFactoryProvider)
                            .put(SpeakersFragment.class, speakersInjectorFactoryProvider)
                            .put(SpeakerDetailsFragment.class, speakerDetailsInjectorFactoryProvider)
                            .put(MediaFragment.class, mediaViewInjectorFactoryProvider)
                            .put(FullscreenImageDialogFragment.class, fullscreenImageDialogInjectorFactoryProvider)
                            .put(FullscreenVideoDialogFragment.class, fullscreenVideoDialogInjectorFactoryProvider)
                            .build();
            ImmutableMap legacyFactories = ImmutableMap.of();
            return DispatchingAndroidInjector_Factory.newInstance(factories, legacyFactories);
        }
    }

    /**
     * Fills PartnerFragment with a PartnerView built from a new view model, the fragment and the
     * tablet flag.
     */
    public static final class PartnerInjector implements AndroidInjector {

        public final AppComponent appComponent;

        public final MainActivityComponent mainComponent;

        public final PartnerFragment partnerFragment;

        public PartnerInjector(AppComponent appComponent, MainActivityComponent mainComponent,
                               PartnerFragment partnerFragment) {
            this.appComponent = appComponent;
            this.mainComponent = mainComponent;
            this.partnerFragment = partnerFragment;
        }

        @Override
        public void inject(Object instance) {
            PartnerFragment target = (PartnerFragment) instance;
            DaggerFragment_MembersInjector.injectAndroidInjector(target, mainComponent.buildInjectorMap());
            MtmApiRepository repository = appComponent.repositoryProvider.get();
            // Constructed directly from the repository rather than through
            // viewModelFactoryProvider. Each injection therefore gets a new PartnerViewModel, even
            // though the factory map also holds a PartnerViewModel entry.
            PartnerViewModel partnerViewModel = new PartnerViewModel(repository);
            // Read at injection time; see provideIsTablet.
            boolean isTablet = provideIsTablet(appComponent);
            target.partnerView = new PartnerView(partnerFragment, partnerViewModel, isTablet);
        }
    }

    public static final class PartnerInjectorFactory implements AndroidInjector.Factory {

        public final AppComponent appComponent;

        public final MainActivityComponent mainComponent;

        public PartnerInjectorFactory(AppComponent appComponent,
                                      MainActivityComponent mainComponent) {
            this.appComponent = appComponent;
            this.mainComponent = mainComponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            PartnerFragment partnerFragment = (PartnerFragment) instance;
            Objects.requireNonNull(partnerFragment);
            return new PartnerInjector(appComponent, mainComponent, partnerFragment);
        }
    }

    /**
     * Sub-component for one ScheduleFragment. Its map adds ScheduleDayFragment and
     * FavoritesFragment, so those children are injected with this component and, through it,
     * receive the same activity view models.
     */
    public static final class ScheduleComponent implements AndroidInjector {

        public final ScheduleComponent self = this;

        public final AppComponent appComponent;

        public final MainActivityComponent mainComponent;

        public final ScheduleFragment scheduleFragment;

        public Provider<Object> scheduleDayInjectorProvider;

        public Provider<Object> scheduleFavoritesInjectorProvider;

        public ScheduleComponent(AppComponent appComponent, MainActivityComponent mainComponent,
                                 ScheduleFragment scheduleFragment) {
            this.appComponent = appComponent;
            this.mainComponent = mainComponent;
            this.scheduleFragment = scheduleFragment;
            // Both providers hold this component and are built in the constructor, so the map
            // never meets a null value.
            this.scheduleDayInjectorProvider = new ScheduleDayInjectorProvider(this);
            this.scheduleFavoritesInjectorProvider = new ScheduleFavoritesInjectorProvider(this);
        }

        @Override
        public void inject(Object instance) {
            ScheduleFragment target = (ScheduleFragment) instance;
            DaggerFragment_MembersInjector.injectAndroidInjector(target, buildInjectorMap());
            // Activity-scoped, so this is the same ScheduleViewModel the day and favorites
            // children will receive.
            ScheduleViewModel scheduleViewModel = mainComponent.scheduleViewModelProvider.get();
            Application application = appComponent.application;
            Context applicationContext = application.getApplicationContext();
            SharedPreferences preferences = provideDefaultPreferences(appComponent);
            // A new scheduler per injection, built from the application context and the default
            // preferences.
            SessionAlarmScheduler scheduler = new SessionAlarmScheduler(applicationContext, preferences);
            target.scheduleView = new ScheduleView(scheduleFragment, scheduleViewModel, scheduler);
        }

        /**
         * Twenty-two entries: the twenty activity-level ones plus ScheduleDayFragment and
         * FavoritesFragment, each bound to this component's providers.
         */
        public final DispatchingAndroidInjector<Object> buildInjectorMap() {
            ImmutableMap factories =
                    ImmutableMap.<Class<?>, Provider<Object>>builderWithExpectedSize(22)
                            .put(MainActivity.class, appComponent.mainActivityInjectorFactory)
                            .put(SplashActivity.class, appComponent.splashActivityInjectorFactory)
                            .put(BootBroadcastReceiver.class, appComponent.bootBroadcastReceiverInjectorFactory)
                            .put(FileDownloadService.class, appComponent.fileDownloadServiceInjectorFactory)
                            .put(AudioService.class, appComponent.audioServiceInjectorFactory)
                            .put(InfoFragment.class, mainComponent.infoInjectorFactoryProvider)
                            .put(LicensesFragment.class, mainComponent.licensesInjectorFactoryProvider)
                            .put(WebViewFragment.class, mainComponent.webViewInjectorFactoryProvider)
                            .put(TravelFragment.class, mainComponent.travelInjectorFactoryProvider)
                            .put(PartnerFragment.class, mainComponent.partnerInjectorFactoryProvider)
                            .put(AboutFragment.class, mainComponent.aboutInjectorFactoryProvider)
                            .put(EarlyBirdFragment.class, mainComponent.earlyBirdInjectorFactoryProvider)
                            .put(LocationFragment.class, mainComponent.locationInjectorFactoryProvider)
                            .put(ScheduleFragment.class, mainComponent.scheduleInjectorFactoryProvider)
                            .put(SessionFragment.class, mainComponent.sessionInjectorFactoryProvider)
                            .put(SpeakersFragment.class, mainComponent.speakersInjectorFactoryProvider)
                            .put(SpeakerDetailsFragment.class, mainComponent.speakerDetailsInjectorFactoryProvider)
                            .put(MediaFragment.class, mainComponent.mediaViewInjectorFactoryProvider)
                            .put(FullscreenImageDialogFragment.class, mainComponent.fullscreenImageDialogInjectorFactoryProvider)
                            .put(FullscreenVideoDialogFragment.class, mainComponent.fullscreenVideoDialogInjectorFactoryProvider)
                            .put(ScheduleDayFragment.class, scheduleDayInjectorProvider)
                            .put(FavoritesFragment.class, scheduleFavoritesInjectorProvider)
                            .build();
            ImmutableMap legacyFactories = ImmutableMap.of();
            return DispatchingAndroidInjector_Factory.newInstance(factories, legacyFactories);
        }
    }

    /**
     * Returns a new ScheduleComponent per ScheduleFragment. Every day and favorites child of that
     * fragment then shares it.
     */
    public static final class ScheduleInjectorFactory implements AndroidInjector.Factory {

        public final AppComponent appComponent;

        public final MainActivityComponent mainComponent;

        public ScheduleInjectorFactory(AppComponent appComponent,
                                       MainActivityComponent mainComponent) {
            this.appComponent = appComponent;
            this.mainComponent = mainComponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            ScheduleFragment scheduleFragment = (ScheduleFragment) instance;
            Objects.requireNonNull(scheduleFragment);
            return new ScheduleComponent(appComponent, mainComponent, scheduleFragment);
        }
    }

    /**
     * Fills FavoritesFragment from the schedule component's map and the activity's schedule and
     * main view models.
     */
    public static final class ScheduleFavoritesInjector implements AndroidInjector {

        public final MainActivityComponent mainComponent;

        public final ScheduleComponent scheduleComponent;

        public final FavoritesFragment favoritesFragment;

        public ScheduleFavoritesInjector(AppComponent appComponent,
                                         MainActivityComponent mainComponent,
                                         ScheduleComponent scheduleComponent,
                                         FavoritesFragment favoritesFragment) {
            this.mainComponent = mainComponent;
            this.scheduleComponent = scheduleComponent;
            this.favoritesFragment = favoritesFragment;
        }

        @Override
        public void inject(Object instance) {
            FavoritesFragment target = (FavoritesFragment) instance;
            // Stores the schedule component's map, so fragments nested in favorites see the
            // schedule-level entries, including ScheduleDayFragment and FavoritesFragment.
            DaggerFragment_MembersInjector.injectAndroidInjector(target, scheduleComponent.buildInjectorMap());
            target.favoritesView = new ScheduleFavoritesView(favoritesFragment,
                    mainComponent.scheduleViewModelProvider.get(), mainComponent.mainViewModelProvider.get());
        }
    }

    /**
     * Bound to one ScheduleComponent, which a ScheduleFavoritesInjectorProvider in that
     * component's map passes in.
     */
    public static final class ScheduleFavoritesInjectorFactory implements AndroidInjector.Factory {

        public final AppComponent appComponent;

        public final MainActivityComponent mainComponent;

        public final ScheduleComponent scheduleComponent;

        public ScheduleFavoritesInjectorFactory(AppComponent appComponent,
                                                MainActivityComponent mainComponent,
                                                ScheduleComponent scheduleComponent) {
            this.appComponent = appComponent;
            this.mainComponent = mainComponent;
            this.scheduleComponent = scheduleComponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            FavoritesFragment favoritesFragment = (FavoritesFragment) instance;
            Objects.requireNonNull(favoritesFragment);
            return new ScheduleFavoritesInjector(appComponent, mainComponent, scheduleComponent, favoritesFragment);
        }
    }

    /**
     * Sub-component for one ScheduleDayFragment. Its map is the schedule map with one swap:
     * SessionFragment points at sessionInjectorProvider. A session opened inside a day is
     * therefore injected by SessionScheduleInjector and carries this day's map.
     */
    public static final class ScheduleDayComponent implements AndroidInjector {

        public final ScheduleDayComponent self = this;

        public final AppComponent appComponent;

        public final MainActivityComponent mainComponent;

        public final ScheduleComponent scheduleComponent;

        public final ScheduleDayFragment scheduleDayFragment;

        /**
         * Held only by this component's map, and it overrides the activity's SessionFragment entry
         * for fragments nested under the day.
         */
        public Provider<Object> sessionInjectorProvider;

        public ScheduleDayComponent(AppComponent appComponent, MainActivityComponent mainComponent,
                                    ScheduleComponent scheduleComponent, ScheduleDayFragment scheduleDayFragment) {
            this.appComponent = appComponent;
            this.mainComponent = mainComponent;
            this.scheduleComponent = scheduleComponent;
            this.scheduleDayFragment = scheduleDayFragment;
            // Set last in the constructor; it needs only this object.
            this.sessionInjectorProvider = new SessionInjectorProvider(this);
        }

        @Override
        public void inject(Object instance) {
            ScheduleDayFragment target = (ScheduleDayFragment) instance;
            DaggerFragment_MembersInjector.injectAndroidInjector(target, buildInjectorMap());
            // A new AppModule and ScheduleDayNavigator are created for every day fragment injected.
            // Only the two view models come from the activity.
            target.dayView = new ScheduleDayView(scheduleDayFragment, mainComponent.scheduleViewModelProvider.get(),
                    mainComponent.mainViewModelProvider.get(), new AppModule(5), new ScheduleDayNavigator());
        }

        /**
         * Twenty-two entries, the same count as ScheduleComponent's. The SessionFragment key
         * appears once and is bound to the day's provider. Putting the activity's provider under
         * that key as well would make build() throw for a duplicate key.
         */
        public final DispatchingAndroidInjector<Object> buildInjectorMap() {
            ImmutableMap factories =
                    ImmutableMap.<Class<?>, Provider<Object>>builderWithExpectedSize(22)
                            .put(MainActivity.class, appComponent.mainActivityInjectorFactory)
                            .put(SplashActivity.class, appComponent.splashActivityInjectorFactory)
                            .put(BootBroadcastReceiver.class, appComponent.bootBroadcastReceiverInjectorFactory)
                            .put(FileDownloadService.class, appComponent.fileDownloadServiceInjectorFactory)
                            .put(AudioService.class, appComponent.audioServiceInjectorFactory)
                            .put(InfoFragment.class, mainComponent.infoInjectorFactoryProvider)
                            .put(LicensesFragment.class, mainComponent.licensesInjectorFactoryProvider)
                            .put(WebViewFragment.class, mainComponent.webViewInjectorFactoryProvider)
                            .put(TravelFragment.class, mainComponent.travelInjectorFactoryProvider)
                            .put(PartnerFragment.class, mainComponent.partnerInjectorFactoryProvider)
                            .put(AboutFragment.class, mainComponent.aboutInjectorFactoryProvider)
                            .put(EarlyBirdFragment.class, mainComponent.earlyBirdInjectorFactoryProvider)
                            .put(LocationFragment.class, mainComponent.locationInjectorFactoryProvider)
                            .put(ScheduleFragment.class, mainComponent.scheduleInjectorFactoryProvider)
                            .put(SessionFragment.class, sessionInjectorProvider)
                            .put(SpeakersFragment.class, mainComponent.speakersInjectorFactoryProvider)
                            .put(SpeakerDetailsFragment.class, mainComponent.speakerDetailsInjectorFactoryProvider)
                            .put(MediaFragment.class, mainComponent.mediaViewInjectorFactoryProvider)
                            .put(FullscreenImageDialogFragment.class, mainComponent.fullscreenImageDialogInjectorFactoryProvider)
                            .put(FullscreenVideoDialogFragment.class, mainComponent.fullscreenVideoDialogInjectorFactoryProvider)
                            .put(ScheduleDayFragment.class, scheduleComponent.scheduleDayInjectorProvider)
                            .put(FavoritesFragment.class, scheduleComponent.scheduleFavoritesInjectorProvider)
                            .build();
            ImmutableMap legacyFactories = ImmutableMap.of();
            return DispatchingAndroidInjector_Factory.newInstance(factories, legacyFactories);
        }
    }

    /**
     * Each day fragment under one ScheduleFragment gets its own ScheduleDayComponent, and all of
     * them point at the same ScheduleComponent.
     */
    public static final class ScheduleDayInjectorFactory implements AndroidInjector.Factory {

        public final AppComponent appComponent;

        public final MainActivityComponent mainComponent;

        public final ScheduleComponent scheduleComponent;

        public ScheduleDayInjectorFactory(AppComponent appComponent,
                                          MainActivityComponent mainComponent,
                                          ScheduleComponent scheduleComponent) {
            this.appComponent = appComponent;
            this.mainComponent = mainComponent;
            this.scheduleComponent = scheduleComponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            ScheduleDayFragment scheduleDayFragment = (ScheduleDayFragment) instance;
            Objects.requireNonNull(scheduleDayFragment);
            return new ScheduleDayComponent(appComponent, mainComponent, scheduleComponent, scheduleDayFragment);
        }
    }

    /**
     * Sub-component for one LocationFragment. It adds LocationMapFragment to the activity map and
     * resolves the LocationViewModel that the fragment and its map child share.
     */
    public static final class LocationComponent implements AndroidInjector {

        public final LocationComponent self = this;

        public final AppComponent appComponent;

        public final MainActivityComponent mainComponent;

        public final LocationFragment fragment;

        public final ComponentModule componentModule;

        /**
         * Only this component's map holds it, so LocationMapFragment can be injected only when
         * nested under a LocationFragment.
         */
        public Provider<Object> locationMapInjectorFactoryProvider;

        public LocationComponent(AppComponent appComponent, MainActivityComponent mainComponent,
                                 ComponentModule componentModule, LocationFragment fragment) {
            this.appComponent = appComponent;
            this.mainComponent = mainComponent;
            this.fragment = fragment;
            this.componentModule = componentModule;
            this.locationMapInjectorFactoryProvider = new LocationMapInjectorFactoryProvider(this);
        }

        @Override
        public void inject(Object instance) {
            LocationFragment target = (LocationFragment) instance;
            DaggerFragment_MembersInjector.injectAndroidInjector(target, buildInjectorMap());
            // The view model is resolved through the LocationFragment's ViewModelStore. The
            // preferences come from the static helper, which reads them again on each call.
            target.locationView = new LocationView(fragment, provideLocationViewModel(),
                    provideDefaultPreferences(appComponent));
        }

        /**
         * Twenty-one entries: the twenty activity-level ones plus LocationMapFragment bound to
         * this component.
         */
        public final DispatchingAndroidInjector<Object> buildInjectorMap() {
            ImmutableMap factories =
                    ImmutableMap.<Class<?>, Provider<Object>>builderWithExpectedSize(21)
                            .put(MainActivity.class, appComponent.mainActivityInjectorFactory)
                            .put(SplashActivity.class, appComponent.splashActivityInjectorFactory)
                            .put(BootBroadcastReceiver.class, appComponent.bootBroadcastReceiverInjectorFactory)
                            .put(FileDownloadService.class, appComponent.fileDownloadServiceInjectorFactory)
                            .put(AudioService.class, appComponent.audioServiceInjectorFactory)
                            .put(InfoFragment.class, mainComponent.infoInjectorFactoryProvider)
                            .put(LicensesFragment.class, mainComponent.licensesInjectorFactoryProvider)
                            .put(WebViewFragment.class, mainComponent.webViewInjectorFactoryProvider)
                            .put(TravelFragment.class, mainComponent.travelInjectorFactoryProvider)
                            .put(PartnerFragment.class, mainComponent.partnerInjectorFactoryProvider)
                            .put(AboutFragment.class, mainComponent.aboutInjectorFactoryProvider)
                            .put(EarlyBirdFragment.class, mainComponent.earlyBirdInjectorFactoryProvider)
                            .put(LocationFragment.class, mainComponent.locationInjectorFactoryProvider)
                            .put(ScheduleFragment.class, mainComponent.scheduleInjectorFactoryProvider)
                            .put(SessionFragment.class, mainComponent.sessionInjectorFactoryProvider)
                            .put(SpeakersFragment.class, mainComponent.speakersInjectorFactoryProvider)
                            .put(SpeakerDetailsFragment.class, mainComponent.speakerDetailsInjectorFactoryProvider)
                            .put(MediaFragment.class, mainComponent.mediaViewInjectorFactoryProvider)
                            .put(FullscreenImageDialogFragment.class, mainComponent.fullscreenImageDialogInjectorFactoryProvider)
                            .put(FullscreenVideoDialogFragment.class, mainComponent.fullscreenVideoDialogInjectorFactoryProvider)
                            .put(LocationMapFragment.class, locationMapInjectorFactoryProvider)
                            .build();
            ImmutableMap legacyFactories = ImmutableMap.of();
            return DispatchingAndroidInjector_Factory.newInstance(factories, legacyFactories);
        }

        /**
         * Asks androidx for the LocationViewModel held in the LocationFragment's ViewModelStore,
         * creating it with the app-wide factory on the first call. A second call, for example from
         * LocationMapInjector, returns the same object while that store lives.
         * ViewModelProviders.of throws IllegalStateException for a fragment that is not attached
         * to an activity.
         */
        public final LocationViewModel provideLocationViewModel() {
            MapViewModelFactory viewModelFactory = appComponent.viewModelFactoryProvider.get();
            return ViewModelProviders.of(fragment, viewModelFactory).get(LocationViewModel.class);
        }
    }

    /**
     * Injects a SessionFragment that sits inside a schedule day. It builds the same SessionView as
     * SessionInjector; only the stored map differs, which here is the day's, so nested fragments
     * keep the schedule-day wiring.
     */
    public static final class SessionScheduleInjector implements AndroidInjector {

        public final AppComponent appComponent;

        public final MainActivityComponent mainComponent;

        public final ScheduleDayComponent scheduleDayComponent;

        public final SessionFragment sessionFragment;

        public SessionScheduleInjector(AppComponent appComponent,
                                       MainActivityComponent mainComponent,
                                       ScheduleComponent scheduleComponent,
                                       ScheduleDayComponent scheduleDayComponent,
                                       SessionFragment sessionFragment) {
            this.appComponent = appComponent;
            this.mainComponent = mainComponent;
            this.scheduleDayComponent = scheduleDayComponent;
            this.sessionFragment = sessionFragment;
        }

        @Override
        public void inject(Object instance) {
            SessionFragment target = (SessionFragment) instance;
            // The day's map, not the activity's, so a SessionFragment nested again under this one
            // also resolves to SessionScheduleInjector.
            DaggerFragment_MembersInjector.injectAndroidInjector(target, scheduleDayComponent.buildInjectorMap());
            target.sessionView = new SessionView(sessionFragment,
                    appComponent.viewModelFactoryProvider.get(),
                    mainComponent.sessionViewModelProvider.get(),
                    mainComponent.fragNavControllerProvider.get());
        }
    }

    /**
     * Bound to one ScheduleDayComponent through SessionInjectorProvider, so it is found only in a
     * day's map.
     */
    public static final class SessionScheduleInjectorFactory implements AndroidInjector.Factory {

        public final AppComponent appComponent;

        public final MainActivityComponent mainComponent;

        public final ScheduleComponent scheduleComponent;

        public final ScheduleDayComponent scheduleDayComponent;

        public SessionScheduleInjectorFactory(AppComponent appComponent,
                                              MainActivityComponent mainComponent,
                                              ScheduleComponent scheduleComponent,
                                              ScheduleDayComponent scheduleDayComponent) {
            this.appComponent = appComponent;
            this.mainComponent = mainComponent;
            this.scheduleComponent = scheduleComponent;
            this.scheduleDayComponent = scheduleDayComponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            SessionFragment sessionFragment = (SessionFragment) instance;
            Objects.requireNonNull(sessionFragment);
            return new SessionScheduleInjector(appComponent, mainComponent, scheduleComponent, scheduleDayComponent,
                    sessionFragment);
        }
    }

    /**
     * Used wherever the SessionFragment entry is the activity's provider: under the activity
     * itself or under a schedule, media or location component.
     */
    public static final class SessionInjector implements AndroidInjector {

        public final AppComponent appComponent;

        public final MainActivityComponent mainComponent;

        public final SessionFragment sessionFragment;

        public SessionInjector(AppComponent appComponent,
                               MainActivityComponent mainComponent,
                               SessionFragment sessionFragment) {
            this.appComponent = appComponent;
            this.mainComponent = mainComponent;
            this.sessionFragment = sessionFragment;
        }

        @Override
        public void inject(Object instance) {
            SessionFragment target = (SessionFragment) instance;
            DaggerFragment_MembersInjector.injectAndroidInjector(target, mainComponent.buildInjectorMap());
            // The factory, the activity's SessionViewModel and the controller are the same objects
            // SessionScheduleInjector passes.
            target.sessionView = new SessionView(sessionFragment,
                    appComponent.viewModelFactoryProvider.get(),
                    mainComponent.sessionViewModelProvider.get(),
                    mainComponent.fragNavControllerProvider.get());
        }
    }

    public static final class SessionInjectorFactory implements AndroidInjector.Factory {

        public final AppComponent appComponent;

        public final MainActivityComponent mainComponent;

        public SessionInjectorFactory(AppComponent appComponent,
                                      MainActivityComponent mainComponent) {
            this.appComponent = appComponent;
            this.mainComponent = mainComponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            SessionFragment sessionFragment = (SessionFragment) instance;
            Objects.requireNonNull(sessionFragment);
            return new SessionInjector(appComponent, mainComponent, sessionFragment);
        }
    }

    /**
     * Fills SpeakerDetailsFragment from the view-model factory, the activity's controller and the
     * activity's shared SpeakersViewModel.
     */
    public static final class SpeakerDetailsInjector implements AndroidInjector {

        public final AppComponent appComponent;

        public final MainActivityComponent mainComponent;

        public final SpeakerDetailsFragment speakerDetailsFragment;

        public SpeakerDetailsInjector(AppComponent appComponent, MainActivityComponent mainComponent,
                                      SpeakerDetailsFragment speakerDetailsFragment) {
            this.appComponent = appComponent;
            this.mainComponent = mainComponent;
            this.speakerDetailsFragment = speakerDetailsFragment;
        }

        @Override
        public void inject(Object instance) {
            SpeakerDetailsFragment target = (SpeakerDetailsFragment) instance;
            DaggerFragment_MembersInjector.injectAndroidInjector(target, mainComponent.buildInjectorMap());
            // speakersViewModelProvider is activity-scoped, so the details view gets the same
            // SpeakersViewModel instance as the list.
            target.speakerDetailsView = new SpeakerDetailsView(speakerDetailsFragment,
                    appComponent.viewModelFactoryProvider.get(), mainComponent.fragNavControllerProvider.get(),
                    mainComponent.speakersViewModelProvider.get());
        }
    }

    public static final class SpeakerDetailsInjectorFactory implements AndroidInjector.Factory {

        public final AppComponent appComponent;

        public final MainActivityComponent mainComponent;

        public SpeakerDetailsInjectorFactory(AppComponent appComponent,
                                             MainActivityComponent mainComponent) {
            this.appComponent = appComponent;
            this.mainComponent = mainComponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            SpeakerDetailsFragment speakerDetailsFragment = (SpeakerDetailsFragment) instance;
            Objects.requireNonNull(speakerDetailsFragment);
            return new SpeakerDetailsInjector(appComponent, mainComponent, speakerDetailsFragment);
        }
    }

    /**
     * Fills SpeakersFragment with a SpeakersView built from the controller, the shared speakers
     * view model and the tablet flag.
     */
    public static final class SpeakersInjector implements AndroidInjector {

        public final AppComponent appComponent;

        public final MainActivityComponent mainComponent;

        public final SpeakersFragment speakersFragment;

        public SpeakersInjector(AppComponent appComponent, MainActivityComponent mainComponent,
                                SpeakersFragment speakersFragment) {
            this.appComponent = appComponent;
            this.mainComponent = mainComponent;
            this.speakersFragment = speakersFragment;
        }

        @Override
        public void inject(Object instance) {
            SpeakersFragment target = (SpeakersFragment) instance;
            DaggerFragment_MembersInjector.injectAndroidInjector(target, mainComponent.buildInjectorMap());
            // The tablet flag is read at the moment of injection, the same way PartnerInjector
            // reads it.
            target.view = new SpeakersView(speakersFragment,
                    mainComponent.fragNavControllerProvider.get(),
                    mainComponent.speakersViewModelProvider.get(),
                    provideIsTablet(appComponent));
        }
    }

    public static final class SpeakersInjectorFactory implements AndroidInjector.Factory {

        public final AppComponent appComponent;

        public final MainActivityComponent mainComponent;

        public SpeakersInjectorFactory(AppComponent appComponent,
                                       MainActivityComponent mainComponent) {
            this.appComponent = appComponent;
            this.mainComponent = mainComponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            SpeakersFragment speakersFragment = (SpeakersFragment) instance;
            Objects.requireNonNull(speakersFragment);
            return new SpeakersInjector(appComponent, mainComponent, speakersFragment);
        }
    }

    /**
     * Fills SplashActivity with the top-level map and the default preferences.
     */
    public static final class SplashActivityInjector implements AndroidInjector {

        public final AppComponent appComponent;

        public SplashActivityInjector(AppComponent appComponent, SplashActivity splashActivity) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(Object instance) {
            SplashActivity activity = (SplashActivity) instance;
            // Installs the top-level five-entry map, so none of the fragment types can be resolved
            // under the splash activity.
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, appComponent.buildInjectorMap());
            activity.sharedPreferences = provideDefaultPreferences(appComponent);
        }
    }

    /**
     * Top-level factory; a new one is made per lookup by SplashActivityInjectorFactoryProvider.
     */
    public static final class SplashActivityInjectorFactory implements AndroidInjector.Factory {

        public final AppComponent appComponent;

        public SplashActivityInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            SplashActivity splashActivity = (SplashActivity) instance;
            Objects.requireNonNull(splashActivity);
            return new SplashActivityInjector(appComponent, splashActivity);
        }
    }

    /**
     * TravelView needs only the fragment; the activity map is installed for children of the travel
     * fragment.
     */
    public static final class TravelInjector implements AndroidInjector {

        public final MainActivityComponent mainComponent;

        public final TravelFragment travelFragment;

        public TravelInjector(AppComponent appComponent, MainActivityComponent mainComponent,
                              TravelFragment travelFragment) {
            this.mainComponent = mainComponent;
            this.travelFragment = travelFragment;
        }

        @Override
        public void inject(Object instance) {
            TravelFragment target = (TravelFragment) instance;
            DaggerFragment_MembersInjector.injectAndroidInjector(target, mainComponent.buildInjectorMap());
            target.travelView = new TravelView(travelFragment);
        }
    }

    public static final class TravelInjectorFactory implements AndroidInjector.Factory {

        public final AppComponent appComponent;

        public final MainActivityComponent mainComponent;

        public TravelInjectorFactory(AppComponent appComponent,
                                     MainActivityComponent mainComponent) {
            this.appComponent = appComponent;
            this.mainComponent = mainComponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            TravelFragment travelFragment = (TravelFragment) instance;
            Objects.requireNonNull(travelFragment);
            return new TravelInjector(appComponent, mainComponent, travelFragment);
        }
    }

    /**
     * Fills WebViewFragment with the activity's map and a WebViewView built on the activity's
     * controller.
     */
    public static final class WebViewInjector implements AndroidInjector {

        public final MainActivityComponent mainComponent;

        public final WebViewFragment webViewFragment;

        public WebViewInjector(AppComponent appComponent, MainActivityComponent mainComponent,
                               WebViewFragment webViewFragment) {
            this.mainComponent = mainComponent;
            this.webViewFragment = webViewFragment;
        }

        @Override
        public void inject(Object instance) {
            WebViewFragment target = (WebViewFragment) instance;
            DaggerFragment_MembersInjector.injectAndroidInjector(target, mainComponent.buildInjectorMap());
            target.webViewView = new WebViewView(webViewFragment, mainComponent.fragNavControllerProvider.get());
        }
    }

    public static final class WebViewInjectorFactory implements AndroidInjector.Factory {

        public final AppComponent appComponent;

        public final MainActivityComponent mainComponent;

        public WebViewInjectorFactory(AppComponent appComponent,
                                      MainActivityComponent mainComponent) {
            this.appComponent = appComponent;
            this.mainComponent = mainComponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            WebViewFragment webViewFragment = (WebViewFragment) instance;
            Objects.requireNonNull(webViewFragment);
            return new WebViewInjector(appComponent, mainComponent, webViewFragment);
        }
    }

    /**
     * Builds the app-wide graph in dependency order, creating each provider after the providers it
     * is given. The DoubleCheck wrappers defer the wrapped provider's get() until first use and
     * then keep that one result for this component's life.
     */
    public AppComponent(final AppModule appModule, final ComponentModule componentModule,
                        final MTMApplication application) {
        this.application = application;
        this.appModule = appModule;
        // These five hold only this object, so they can come before every other field;
        // buildInjectorMap reads them.
        mainActivityInjectorFactory = new MainActivityInjectorFactoryProvider(this);
        splashActivityInjectorFactory = new SplashActivityInjectorFactoryProvider(this);
        bootBroadcastReceiverInjectorFactory = new BootBroadcastReceiverInjectorFactoryProvider(this);
        fileDownloadServiceInjectorFactory = new FileDownloadServiceInjectorFactoryProvider(this);
        audioServiceInjectorFactory = new AudioServiceInjectorFactoryProvider(this);

        providesBaseUrlProvider = new ModuleProvider(appModule, 1);
        // Fails fast on a null application. After this check, applicationProvider always returns
        // this object.
        Objects.requireNonNull(application, "instance cannot be null");
        applicationProvider = InstanceFactory.create(application);
        // Built from applicationProvider, so that field has to be assigned first.
        contextProvider = new ModuleInstanceProvider(appModule, this.applicationProvider, 1);
        Provider okHttpClient = new ModuleInstanceProvider(appModule, this.contextProvider, 2);
        // The client provider depends on contextProvider, assigned just above; a new provider
        // object is never a DoubleCheck, so this always wraps.
        okHttpClientProvider = !(okHttpClient instanceof DoubleCheck) ? DoubleCheck.provider(okHttpClient) : okHttpClient;

        Provider moshi = new ModuleProvider(appModule, 0);
        if (!(moshi instanceof DoubleCheck)) {
            moshi = DoubleCheck.provider(moshi);
        }
        // One Moshi for this component. The BootBroadcastReceiverInjector reads it through this
        // field.
        providesMoshiProvider = moshi;

        // Takes moshi directly. It is the same object already stored in providesMoshiProvider,
        // so the API and the repository share one Moshi provider.
        Provider api = new ApiProvider(componentModule, this.providesBaseUrlProvider,
                this.okHttpClientProvider, moshi);
        if (!(api instanceof DoubleCheck)) {
            api = DoubleCheck.provider(api);
        }
        apiProvider = api;

        // Not wrapped. It feeds the repository, the main, location and fullscreen-video view-model
        // providers.
        providesDefaultPreferencesProvider = new ModuleInstanceProvider(appModule, applicationProvider, 3);

        // The repository is built from the wrapped API provider, the preferences provider and
        // Moshi. Every view model provider below reads from repository, so they all share this one
        // wrapped repository provider.
        Provider repository = new RepositoryProvider(api, this.providesDefaultPreferencesProvider,
                this.providesMoshiProvider, 0);
        if (!(repository instanceof DoubleCheck)) {
            repository = DoubleCheck.provider(repository);
        }
        repositoryProvider = repository;

        // NavigationProviders is given the repository and preferences here. MainActivityComponent
        // uses the same class with a module and the activity provider for its FragNavController.
        mainViewModelProvider = new NavigationProviders(repository, this.providesDefaultPreferencesProvider);

        speakerViewModelProvider = new SingleViewModelProvider(repository, 5);

        scheduleViewModelProvider = new SingleViewModelProvider(repository, 4);

        sessionViewModelProvider = new SingleViewModelProvider(repository, 2);

        partnerViewModelProvider = new SingleViewModelProvider(repository, 1);

        // Not wrapped; its only use is as an input of the location view-model provider below.
        beaconScannerProvider = new ModuleInstanceProvider(appModule, this.applicationProvider, 0);

        locationViewModelProvider = new RepositoryProvider(repository,
                providesDefaultPreferencesProvider, this.beaconScannerProvider, 2);

        // Takes only the preferences provider, not the repository.
        fullscreenVideoViewModelProvider = new SingleViewModelProvider(providesDefaultPreferencesProvider, 3);

        // The expected size matches the seven puts below. LinkedHashMap keeps them in insertion
        // order, and a second put for the same class would silently replace the first.
        LinkedHashMap map = DaggerCollections.newLinkedHashMapWithExpectedSize(7);
        // Each requireNonNull with the message provider fails fast if a provider field were still
        // null, for example because its assignment was moved below this block.
        Objects.requireNonNull(mainViewModelProvider, "provider");
        map.put(MainViewModel.class, mainViewModelProvider);
        Objects.requireNonNull(speakerViewModelProvider, "provider");
        map.put(SpeakersViewModel.class, speakerViewModelProvider);
        Objects.requireNonNull(scheduleViewModelProvider, "provider");
        map.put(ScheduleViewModel.class, scheduleViewModelProvider);
        Objects.requireNonNull(sessionViewModelProvider, "provider");
        map.put(SessionViewModel.class, sessionViewModelProvider);
        Objects.requireNonNull(partnerViewModelProvider, "provider");
        map.put(PartnerViewModel.class, partnerViewModelProvider);
        Objects.requireNonNull(locationViewModelProvider, "provider");
        map.put(LocationViewModel.class, locationViewModelProvider);
        Objects.requireNonNull(fullscreenVideoViewModelProvider, "provider");
        map.put(FullscreenVideoViewModel.class, this.fullscreenVideoViewModelProvider);
        // InstanceFactory returns this same map object on every get().
        mapOfClassOfAndProviderOfViewModelProvider = InstanceFactory.create(map);

        Provider viewModelFactory = new SingleViewModelProvider(mapOfClassOfAndProviderOfViewModelProvider, 0);
        // Built over the map provider and wrapped, so one MapViewModelFactory serves every
        // injector and activity component.
        viewModelFactoryProvider = !(viewModelFactory instanceof DoubleCheck)
                ? DoubleCheck.provider(viewModelFactory) : viewModelFactory;

        Provider trackSelector = new ModuleProvider(appModule, 2);
        if (!(trackSelector instanceof DoubleCheck)) {
            trackSelector = DoubleCheck.provider(trackSelector);
        }
        // Wrapped, so the dialog views and the player share one DefaultTrackSelector.
        trackSelectorProvider = trackSelector;

        // Takes the wrapped track selector provider, so trackSelectorProvider has to be
        // assigned before this line.
        Provider exoPlayer = new RepositoryProvider(appModule, applicationProvider, trackSelector);
        // Wrapped at app scope. The player is made on the first get(), at the latest when the
        // first MainActivity is injected, since that inject calls get().
        exoPlayerProvider = !(exoPlayer instanceof DoubleCheck)
                ? DoubleCheck.provider(exoPlayer) : exoPlayer;
    }

    /*
     * The injector-factory providers the components' maps hold. Each get() makes a fresh factory
     * bound to the component that holds the provider.
     */
    public static final class MainActivityInjectorFactoryProvider implements Provider<Object> {

        public final AppComponent appComponent;

        public MainActivityInjectorFactoryProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Object get() {
            // A new factory on every get(). DispatchingAndroidInjector calls get() once per
            // injection, so each MainActivity injection starts from a new factory and then a new
            // MainActivityComponent.
            return new MainActivityInjectorFactory(appComponent);
        }
    }

    public static final class SplashActivityInjectorFactoryProvider implements Provider<Object> {

        public final AppComponent appComponent;

        public SplashActivityInjectorFactoryProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Object get() {
            // New factory per call; the splash injector it creates reads only the top-level map
            // and preferences.
            return new SplashActivityInjectorFactory(appComponent);
        }
    }

    public static final class BootBroadcastReceiverInjectorFactoryProvider implements Provider<Object> {

        public final AppComponent appComponent;

        public BootBroadcastReceiverInjectorFactoryProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Object get() {
            // New factory per call, bound to this component; the receiver's fields come from
            // app-level state only.
            return new BootBroadcastReceiverInjectorFactory(appComponent);
        }
    }

    public static final class FileDownloadServiceInjectorFactoryProvider implements Provider<Object> {

        public final AppComponent appComponent;

        public FileDownloadServiceInjectorFactoryProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Object get() {
            // New factory per call, bound to this component.
            return new FileDownloadServiceInjectorFactory(appComponent);
        }
    }

    public static final class AudioServiceInjectorFactoryProvider implements Provider<Object> {

        public final AppComponent appComponent;

        public AudioServiceInjectorFactoryProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Object get() {
            // New factory per call, bound to this component.
            return new AudioServiceInjectorFactory(appComponent);
        }
    }

    public static final class InfoInjectorFactoryProvider implements Provider<Object> {

        public final MainActivityComponent mainComponent;

        public InfoInjectorFactoryProvider(MainActivityComponent mainComponent) {
            this.mainComponent = mainComponent;
        }

        @Override
        public Object get() {
            // Reads appComponent from the held component, so the factory and its injector see the
            // same root component as the activity.
            return new InfoInjectorFactory(mainComponent.appComponent, mainComponent);
        }
    }

    public static final class LicensesInjectorFactoryProvider implements Provider<Object> {

        public final MainActivityComponent mainComponent;

        public LicensesInjectorFactoryProvider(MainActivityComponent mainComponent) {
            this.mainComponent = mainComponent;
        }

        @Override
        public Object get() {
            // New factory per call; each create then makes a new LicensesModule and injector.
            return new LicensesInjectorFactory(mainComponent.appComponent, mainComponent);
        }
    }

    public static final class WebViewInjectorFactoryProvider implements Provider<Object> {

        public final MainActivityComponent mainComponent;

        public WebViewInjectorFactoryProvider(MainActivityComponent mainComponent) {
            this.mainComponent = mainComponent;
        }

        @Override
        public Object get() {
            // New factory per call, bound to this activity component.
            return new WebViewInjectorFactory(mainComponent.appComponent, mainComponent);
        }
    }

    public static final class TravelInjectorFactoryProvider implements Provider<Object> {

        public final MainActivityComponent mainComponent;

        public TravelInjectorFactoryProvider(MainActivityComponent mainComponent) {
            this.mainComponent = mainComponent;
        }

        @Override
        public Object get() {
            // New factory per call, bound to this activity component.
            return new TravelInjectorFactory(mainComponent.appComponent, mainComponent);
        }
    }

    public static final class PartnerInjectorFactoryProvider implements Provider<Object> {

        public final MainActivityComponent mainComponent;

        public PartnerInjectorFactoryProvider(MainActivityComponent mainComponent) {
            this.mainComponent = mainComponent;
        }

        @Override
        public Object get() {
            // New factory per call; PartnerInjector reaches the app repository through the
            // appComponent passed here.
            return new PartnerInjectorFactory(mainComponent.appComponent, mainComponent);
        }
    }

    public static final class AboutInjectorFactoryProvider implements Provider<Object> {

        public final MainActivityComponent mainComponent;

        public AboutInjectorFactoryProvider(MainActivityComponent mainComponent) {
            this.mainComponent = mainComponent;
        }

        @Override
        public Object get() {
            // New factory per call, bound to this activity component.
            return new AboutInjectorFactory(mainComponent.appComponent, mainComponent);
        }
    }

    public static final class EarlyBirdInjectorFactoryProvider implements Provider<Object> {

        public final MainActivityComponent mainComponent;

        public EarlyBirdInjectorFactoryProvider(MainActivityComponent mainComponent) {
            this.mainComponent = mainComponent;
        }

        @Override
        public Object get() {
            // New factory per call; the repository it uses comes from the appComponent passed
            // here.
            return new EarlyBirdInjectorFactory(mainComponent.appComponent, mainComponent);
        }
    }

    public static final class LocationInjectorFactoryProvider implements Provider<Object> {

        public final MainActivityComponent mainComponent;

        public LocationInjectorFactoryProvider(MainActivityComponent mainComponent) {
            this.mainComponent = mainComponent;
        }

        @Override
        public Object get() {
            // New factory per call; each create then builds a new LocationComponent under this
            // activity.
            return new LocationInjectorFactory(mainComponent.appComponent, mainComponent);
        }
    }

    public static final class ScheduleInjectorFactoryProvider implements Provider<Object> {

        public final MainActivityComponent mainComponent;

        public ScheduleInjectorFactoryProvider(MainActivityComponent mainComponent) {
            this.mainComponent = mainComponent;
        }

        @Override
        public Object get() {
            // New factory per call; each create then builds a new ScheduleComponent under this
            // activity.
            return new ScheduleInjectorFactory(mainComponent.appComponent, mainComponent);
        }
    }

    public static final class SessionInjectorFactoryProvider implements Provider<Object> {

        public final MainActivityComponent mainComponent;

        public SessionInjectorFactoryProvider(MainActivityComponent mainComponent) {
            this.mainComponent = mainComponent;
        }

        @Override
        public Object get() {
            // Activity-level session factory. ScheduleDayComponent's map replaces this provider
            // with SessionInjectorProvider.
            return new SessionInjectorFactory(mainComponent.appComponent, mainComponent);
        }
    }

    public static final class SpeakersInjectorFactoryProvider implements Provider<Object> {

        public final MainActivityComponent mainComponent;

        public SpeakersInjectorFactoryProvider(MainActivityComponent mainComponent) {
            this.mainComponent = mainComponent;
        }

        @Override
        public Object get() {
            // New factory per call, bound to this activity component.
            return new SpeakersInjectorFactory(mainComponent.appComponent, mainComponent);
        }
    }

    public static final class SpeakerDetailsInjectorFactoryProvider implements Provider<Object> {

        public final MainActivityComponent mainComponent;

        public SpeakerDetailsInjectorFactoryProvider(MainActivityComponent mainComponent) {
            this.mainComponent = mainComponent;
        }

        @Override
        public Object get() {
            // New factory per call, bound to this activity component.
            return new SpeakerDetailsInjectorFactory(mainComponent.appComponent, mainComponent);
        }
    }

    public static final class MediaViewInjectorFactoryProvider implements Provider<Object> {

        public final MainActivityComponent mainComponent;

        public MediaViewInjectorFactoryProvider(MainActivityComponent mainComponent) {
            this.mainComponent = mainComponent;
        }

        @Override
        public Object get() {
            // New factory per call; each create then builds a new MediaViewComponent under this
            // activity.
            return new MediaViewInjectorFactory(mainComponent.appComponent, mainComponent);
        }
    }

    public static final class FullscreenImageDialogInjectorFactoryProvider implements Provider<Object> {

        public final MainActivityComponent mainComponent;

        public FullscreenImageDialogInjectorFactoryProvider(MainActivityComponent mainComponent) {
            this.mainComponent = mainComponent;
        }

        @Override
        public Object get() {
            // New factory per call, bound to this activity component.
            return new FullscreenImageDialogInjectorFactory(mainComponent.appComponent, mainComponent);
        }
    }

    public static final class FullscreenVideoDialogInjectorFactoryProvider implements Provider<Object> {

        public final MainActivityComponent mainComponent;

        public FullscreenVideoDialogInjectorFactoryProvider(MainActivityComponent mainComponent) {
            this.mainComponent = mainComponent;
        }

        @Override
        public Object get() {
            // New factory per call; the injector it creates takes its player, selector and factory
            // from the appComponent passed here.
            return new FullscreenVideoDialogInjectorFactory(mainComponent.appComponent, mainComponent);
        }
    }

    public static final class MediaTabInjectorFactoryProvider implements Provider<Object> {

        public final MediaViewComponent mediaViewComponent;

        public MediaTabInjectorFactoryProvider(MediaViewComponent mediaViewComponent) {
            this.mediaViewComponent = mediaViewComponent;
        }

        @Override
        public Object get() {
            // Passes the media component itself, so a tab is wired beneath the MediaFragment that
            // owns this provider rather than beneath the activity alone.
            return new MediaTabViewInjectorFactory(mediaViewComponent.appComponent, mediaViewComponent.mainComponent,
                    mediaViewComponent);
        }
    }

    public static final class ScheduleDayInjectorProvider implements Provider<Object> {

        public final ScheduleComponent scheduleComponent;

        public ScheduleDayInjectorProvider(ScheduleComponent scheduleComponent) {
            this.scheduleComponent = scheduleComponent;
        }

        @Override
        public Object get() {
            // Passes the schedule component, so every day fragment created under it shares one
            // ScheduleComponent.
            return new ScheduleDayInjectorFactory(scheduleComponent.appComponent, scheduleComponent.mainComponent,
                    scheduleComponent);
        }
    }

    public static final class ScheduleFavoritesInjectorProvider implements Provider<Object> {

        public final ScheduleComponent scheduleComponent;

        public ScheduleFavoritesInjectorProvider(ScheduleComponent scheduleComponent) {
            this.scheduleComponent = scheduleComponent;
        }

        @Override
        public Object get() {
            // Passes the schedule component, so the favorites fragment gets that component's map.
            return new ScheduleFavoritesInjectorFactory(scheduleComponent.appComponent, scheduleComponent.mainComponent,
                    scheduleComponent);
        }
    }

    public static final class SessionInjectorProvider implements Provider<Object> {

        public final ScheduleDayComponent dayComponent;

        public SessionInjectorProvider(ScheduleDayComponent dayComponent) {
            this.dayComponent = dayComponent;
        }

        @Override
        public Object get() {
            // Passes the day component, so the session injector stores that day's map on the
            // SessionFragment.
            return new SessionScheduleInjectorFactory(dayComponent.appComponent, dayComponent.mainComponent,
                    dayComponent.scheduleComponent, dayComponent);
        }
    }

    public static final class LocationMapInjectorFactoryProvider implements Provider<Object> {

        public final LocationComponent locationComponent;

        public LocationMapInjectorFactoryProvider(LocationComponent locationComponent) {
            this.locationComponent = locationComponent;
        }

        @Override
        public Object get() {
            // Passes the location component, so the map fragment resolves its view model through
            // the parent LocationFragment.
            return new LocationMapInjectorFactory(locationComponent.appComponent, locationComponent.mainComponent,
                    locationComponent);
        }
    }
}
