/*
 * Ties the end of a load to its callback, reading the loader's adView only when loading ends, so
 * it must still be set then.
 */
package ads

import com.google.android.gms.ads.AdListener

/** Hands the loader's banner to callback once it has loaded. */
class AdListenerWrapper(private val callback: AdLoader.AdLoadCallback, private val loader: AdLoader) : AdListener() {
    override fun onAdLoaded() {
        callback.onShowAdComplete(loader.adView!!)
    }
}
