package com.quavafen.callshow.module.launch

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.quavafen.callshow.R
import unnamed.StartupFlow

/**
 * The launcher screen: it runs the start flow (privacy consent, activation, remote config and state), then
 * opens the splash screen.
 */
class LaunchActivity : AppCompatActivity() {

    /** Whether the start flow decided on the home screen; null until it decides. */
    var startupDecision: Boolean? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_launch)
        LaunchStartupFlow().start(this)
    }

    inner class LaunchStartupFlow : StartupFlow() {
        /** After the consent: the device permission check, then the attribution request. */
        fun proceed() {
            checkImeiPermission()
        }

        override fun navigateNext() {
            try {
                super.navigateNext()
            } catch (e: NullPointerException) {
                // the config service's route is hidden, so RouterManager finds none (README)
                Log.w("LaunchActivity", "config service not told of the bucket", e)
            }
        }

        override fun onStartupDecided(isHome: Boolean) {
            Log.i("LaunchActivity", "start decided, home: $isHome")
            startupDecision = isHome
            startActivity(Intent(this@LaunchActivity, LaunchAdActivity::class.java))
            finish()
        }
    }
}
