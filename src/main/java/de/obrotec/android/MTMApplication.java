package de.obrotec.android;

import android.app.Application;

import com.jakewharton.threetenabp.AndroidThreeTen;

import app.di.AppComponent;
import component.ComponentModule;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import modules.AppModule;

/**
 * The application: builds the DI graph and hands out the injectors of its activities, services,
 * receivers and, through them, fragments.
 */
public class MTMApplication extends Application implements HasAndroidInjector {
    /** Set by AppComponent.inject. */
    public DispatchingAndroidInjector<Object> androidInjector;

    @Override
    public void onCreate() {
        super.onCreate();
        AndroidThreeTen.init(this);
        new AppComponent(new AppModule(this), new ComponentModule(0), this).inject(this);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }
}
