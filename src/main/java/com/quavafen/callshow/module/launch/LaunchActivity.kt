package com.quavafen.callshow.module.launch

import android.app.Activity
import android.os.Bundle
import com.quavafen.callshow.R

/**
 * The launcher screen.
 */
class LaunchActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_launch)
    }
}
