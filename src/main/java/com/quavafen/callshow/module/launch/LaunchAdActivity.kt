package com.quavafen.callshow.module.launch

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.quavafen.callshow.main.MainActivity
import com.quavafen.callshow.view.StartupView

/**
 * The splash screen that the start flow leads to: it loads the splash ad ([StartupView]) and shows it when it is
 * ready; when the ad ends, fails or times out, it opens the main screen.
 */
class LaunchAdActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val startupView = StartupView(this)
        setContentView(startupView)
        startupView.setFinishCallback(object : StartupView.FinishCallback {
            override fun show() {
            }

            override fun onFinished() {
                openMain()
            }
        })
        try {
            startupView.showWhenReady()
        } catch (e: NullPointerException) {
            // the SDK's modules are found by hidden class names, so the ad config's host is unknown (README)
            Log.w("LaunchAdActivity", "splash ad not loaded", e)
            openMain()
        }
    }

    private fun openMain() {
        if (!isFinishing) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }
}
