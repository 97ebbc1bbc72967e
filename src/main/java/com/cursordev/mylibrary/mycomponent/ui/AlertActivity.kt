/*
 * Reads the alert JSON from the "data" extra, shows its message and starts a countdown from 5.
 * updateCountdown shows the current count and posts a DelayedTask to run one second later on the
 * main thread's handler.
 */
package com.cursordev.mylibrary.mycomponent.ui

import alert.AlertData
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.midebex.mycost.R
import startup.DelayedTask

/** Shows the alert from the "data" extra; a countdown then shows the close button. */
class AlertActivity : AppCompatActivity() {

    @JvmField
    var countdown = 5
    @JvmField
    var handler: Handler? = null
    lateinit var binding: Binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_alert)
        binding = Binding(this)
        // Both !! throw when the extra is missing or has no message, so callers must pass a valid
        // alert.
        val data = AlertData.fromJson(intent.getStringExtra("data")!!)!!
        binding.message.text = data.message
        // The main looper runs posted tasks on the UI thread, where views may be changed.
        handler = Handler(Looper.getMainLooper())
        updateCountdown()
    }

    fun updateCountdown() {
        binding.countdownView.text = countdown.toString()
        handler?.postDelayed(DelayedTask(0, this), 1000)
    }

    class Binding(activity: Activity) {
        @JvmField val message: TextView = activity.findViewById(R.id.message)
        @JvmField val closeButton: View = activity.findViewById(R.id.closeButton)
        @JvmField val closeLabel: TextView = activity.findViewById(R.id.closeLabel)
        @JvmField val countdownView: TextView = activity.findViewById(R.id.countdownView)
    }
}
