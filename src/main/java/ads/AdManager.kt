/*
 * Bundles the app's ad objects; both are made at once and either may later be set to null.
 */
package ads

import android.app.Activity

/** The app's ads: one banner loader and one app-open ad. */
class AdManager {
    var bannerAdLoader: AdLoader? = AdLoader()
    var appOpenAd: AppOpenAd? = AppOpenAd()
}

/** An app-open ad; this build has no ad service, so showing it shows nothing. */
class AppOpenAd {
    fun show(activity: Activity) {
    }
}
