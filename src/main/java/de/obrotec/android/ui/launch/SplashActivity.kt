/*
 * Shows a splash screen and seeds the cached beacons JSON from a bundled asset when none is
 * stored. After half a second it opens MainActivity.
 */
package de.obrotec.android.ui.launch

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import dagger.android.support.DaggerAppCompatActivity
import de.obrotec.android.ui.MainActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : DaggerAppCompatActivity() {
    lateinit var sharedPreferences: SharedPreferences
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        GlobalScope.launch {
            val beaconsJson = sharedPreferences.getString("key_json_cache_beacons", "")
            // A null or an empty stored value both count as missing.
            val beaconsJsonEmpty = beaconsJson?.isEmpty() ?: true
            if (beaconsJsonEmpty) {
                assets.open("fallback_beacons.json").use {
                    sharedPreferences.edit()
                            .putString("key_json_cache_beacons", it.bufferedReader().readText())
                            .apply()
                }
            }
            delay(500)
            startActivity(Intent(this@SplashActivity, MainActivity::class.java))
            // finish removes the splash, so pressing back from MainActivity does not return here.
            finish()
        }
    }
}
