/*
 * Sets the splash layout, then on dismissal opens MainActivity and finishes itself, so back does
 * not return here.
 */
package com.midebex.mycost

import android.content.Intent
import startup.SplashActivity

/** The launcher: the splash flow, then the main screen. */
class SplashScreen : SplashActivity() {

    override fun initialize() = setContentView(R.layout.activity_splash)

    override fun onDismissed() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
