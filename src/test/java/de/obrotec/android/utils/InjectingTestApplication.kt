/*
 * Lets tests that run the background components without the app's real setup get their
 * dependencies. Its injector fills only BootBroadcastReceiver, building its preferences, Moshi and
 * alarm scheduler from an AppModule. Every other target passes through unchanged.
 */
package de.obrotec.android.utils

import android.app.Application
import app.alarm.SessionAlarmScheduler
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import de.obrotec.android.utils.sessionnotification.BootBroadcastReceiver
import modules.AppModule

/** Tests only: injects the background components as the app's DI graph does; the services take nothing. */
class InjectingTestApplication : Application(), HasAndroidInjector {
    /**
     * Any target other than BootBroadcastReceiver is left untouched by this injector.
     */
    override fun androidInjector() = AndroidInjector<Any> { target ->
        if (target is BootBroadcastReceiver) {
            val module = AppModule(this)
            target.sharedPreferences = module.providesDefaultPreferences(this)
            target.moshi = module.providesMoshi()
            // The scheduler reads the same default preferences as the receiver, so both see the
            // same favourites.
            target.sessionNotificationScheduler = SessionAlarmScheduler(applicationContext, module.providesDefaultPreferences(this))
        }
    }
}
