/*
 * Holds the banner ad unit id, which every AdLoader.load reads afresh, so it must be set before
 * loading.
 */
package ads

object AdConfig {
    var bannerAdUnitId = ""
}
