/*
 * Each load makes a new g_2 for the activity, keeps it as adView and hands it to the callback once
 * it has loaded.
 */
package ads

import android.app.Activity
import o3.e_2
import o3.f_2
import o3.g_2

/** Loads banners; adView is the banner of the latest load. */
class AdLoader {
    var adView: g_2? = null

    fun load(activity: Activity, callback: AdLoadCallback) {
        val view = g_2(activity)
        // Set before the listener is attached, because the listener reads adView when loading
        // ends.
        adView = view
        view.setAdListener(AdListenerWrapper(callback, this))
        view.setAdSize(f_2.i)
        view.setAdUnitId(AdConfig.bannerAdUnitId)
        view.a(e_2(e_2.a_2()))
    }

    interface AdLoadCallback {
        fun onShowAdComplete(ad: g_2)
    }
}
