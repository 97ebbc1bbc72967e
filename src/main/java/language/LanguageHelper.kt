/*
 * Reads, stores and applies the app's language under the "language" key of the preferences named
 * after the package, the same file MainActivity uses.
 */
package language

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

private const val KEY = "language"

/** The languages the app has strings for, and the chosen one, kept in the app's preferences. */
class LanguageHelper(private val context: Context) {
    private val pref = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

    fun getLocaleMap() = linkedMapOf("en" to "English", "fr" to "Français", "es" to "Español")

    /**
     * English is the fallback when nothing is stored.
     */
    fun getLangCode(): String = pref.getString(KEY, "en")!!

    /** Stores code and applies it to the resources of the context and of the app. */
    fun setLanguage(code: String) {
        pref.edit().putString(KEY, code).apply()
        // Builds a locale with a language only, such as "fr", and no country.
        val locale = Locale(code)
        Locale.setDefault(locale)
        // The set holds a single entry when both contexts share one Resources, so that Resources
        // is updated only once.
        for (resources in setOf(context.resources, context.applicationContext.resources)) {
            val config = Configuration(resources.configuration)
            config.setLocale(locale)
            resources.updateConfiguration(config, resources.displayMetrics)
        }
    }
}
