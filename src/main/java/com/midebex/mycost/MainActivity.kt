/*
 * Hosts the app's three tabs and owns the login session. onCreate applies the stored language and
 * decimal format, restores the access token and puts a SessionHandler in the companion before
 * calling the base onCreate. It then wires the tab buttons and shows the materials tab. showTab
 * swaps the container's fragment and records the index, which SessionHandler uses to reload the
 * same tab after signing the device in again.
 */
package com.midebex.mycost

import android.os.Bundle
import android.view.View
import app.http.ApiClient
import app.http.ApiUrls
import com.midebex.mycost.ui.food.FoodFragment
import com.midebex.mycost.ui.material.MaterialFragment
import com.midebex.mycost.ui.setting.SettingFragment
import java.text.DecimalFormat
import java.util.UUID
import language.LanguageHelper
import org.json.JSONObject
import startup.ContextDialogListener
import startup.MainActivity2

private const val TOKEN = "access_token"
private const val DEVICE = "device_id"

/** The main screen: materials, foods and settings as tabs, each shown in the container. */
class MainActivity : MainActivity2() {
    private var tab = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        // The stored language, decimals and session apply before anything is drawn.
        LanguageHelper(this).let { it.setLanguage(it.getLangCode()) }
        val pref = getSharedPreferences(packageName, MODE_PRIVATE)
        // A stored pattern replaces the default "#.00"; when nothing is stored, the default stays.
        constants.ApiUrls.decimalFormat = DecimalFormat(pref.getString(constants.ApiUrls.prefKey, constants.ApiUrls.defaultFormat))
        ApiClient.accessToken = pref.getString(TOKEN, null)
        // Kept in the companion, so the handler is reachable without a reference to this activity.
        sessionHandler = SessionHandler(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        findViewById<View>(R.id.floatButton).setOnClickListener(ContextDialogListener(this))
        // The order of the list fixes each button's index: materials 0, foods 1, settings 2,
        // matching showTab.
        listOf(R.id.tab_materials, R.id.tab_foods, R.id.tab_settings).forEachIndexed { index, id ->
            findViewById<View>(id).setOnClickListener { showTab(index) }
        }
        showTab(0)
    }

    fun showTab(index: Int) {
        tab = index
        // Any index other than 0 or 1 falls back to settings.
        val fragment = when (index) {
            0 -> MaterialFragment.getInstance()
            1 -> FoodFragment.getInstance()
            else -> SettingFragment.getInstance()
        }
        fragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
    }

    /** Signs this device in again when its session ends, then reloads the tab shown. */
    class SessionHandler(private val activity: MainActivity) {
        fun onUnauthorized() {
            val pref = activity.getSharedPreferences(activity.packageName, MODE_PRIVATE)
            ApiClient.accessToken = null
            // The device id is made once and then kept, so every later sign-in sends the same id.
            val deviceId = pref.getString(DEVICE, null) ?: UUID.randomUUID().toString()
            pref.edit().remove(TOKEN).putString(DEVICE, deviceId).apply()
            val client = ApiClient(activity)
            // The request body is {"device_id": id}, under the same key the id is stored under.
            client.sendPost(ApiUrls.deviceLoginUrl.invoke() as String, JSONObject().put(DEVICE, deviceId))
            client.runInBackground { msg, code ->
                if (code == 200) {
                    val token = JSONObject(msg).getJSONObject("data").getString("token")
                    ApiClient.accessToken = token
                    pref.edit().putString(TOKEN, token).apply()
                    activity.showTab(activity.tab)
                }
            }
        }
    }

    companion object {
        var sessionHandler: SessionHandler? = null
    }
}
