/*
 * Builds the settings screen and keeps the chosen number of decimal places in step across the
 * spinner, the private preferences and the shared ApiUrls.decimalFormat. onCreateView inflates the
 * layout, checks every required child view and wraps them in a binding, or throws naming the first
 * missing view. onViewCreated then reads the stored pattern, applies it, preselects the matching
 * spinner item, wires the listeners and requests a banner ad. Because binding is lateinit,
 * onViewCreated, the listeners and the ad callback all depend on onCreateView having returned
 * normally first.
 */
package com.midebex.mycost.ui.setting

import views.ViewLookup

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.midebex.mycost.MainActivity
import com.midebex.mycost.R
import com.cursordev.mylibrary.ad.MyApplication

import databinding.FragmentSettingBinding

import constants.ApiUrls

import java.text.DecimalFormat

import ads.AdConfig
import ads.AdListenerWrapper
import ads.AdLoader

import o3.e_2
import o3.f_2
import o3.g_2

import language.LanguageHelper

class SettingFragment : Fragment() {
    companion object {
        fun getInstance(): SettingFragment {
            return SettingFragment()
        }
    }

    /**
     * Stays null until onViewCreated builds it from the fragment's context.
     */
    private var languageHelper: LanguageHelper? = null
    lateinit var binding: FragmentSettingBinding
    /**
     * Each entry is a count of decimal places, and its index equals its value, so a spinner
     * position maps straight to a pattern: 0 gives "#", 3 gives "#.000".
     */
    val decimalList = arrayOf(0,1,2,3)
    lateinit var pref:SharedPreferences

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates with no parent, so no layout params come from container; the root must be a
        // LinearLayout for the cast when the binding is built.
        val rootView = layoutInflater.inflate(R.layout.fragment_setting, null, false)
        // Id of the first required child view that is missing
        var missingId = R.id.ad_view_container
        // Each check records its id in missingId before the lookup, so a failed check leaves
        // exactly that view's id for the exception; email and logout_container are only checked
        // for presence and are not kept in the binding.
        val adViewContainer = ViewLookup.findChildViewById(R.id.ad_view_container, rootView) as LinearLayout?
        if (adViewContainer != null) {
            missingId = R.id.current_language
            val currentLanguage = ViewLookup.findChildViewById(R.id.current_language, rootView) as TextView?
            if (currentLanguage != null) {
                missingId = R.id.decimal
                val decimal = ViewLookup.findChildViewById(R.id.decimal, rootView) as Spinner?
                if (decimal != null) {
                    missingId = R.id.email
                    if (ViewLookup.findChildViewById(R.id.email, rootView) as TextView? != null) {
                        missingId = R.id.language
                        val language = ViewLookup.findChildViewById(R.id.language, rootView) as LinearLayout?
                        if (language != null) {
                            missingId = R.id.logout
                            val logout = ViewLookup.findChildViewById(R.id.logout, rootView) as Button?
                            if (logout != null) {
                                missingId = R.id.logout_container
                                if (ViewLookup.findChildViewById(R.id.logout_container, rootView) as LinearLayout? != null) {
                                    binding = FragmentSettingBinding(rootView as LinearLayout, adViewContainer, currentLanguage, decimal, language, logout)
                                    return binding.root
                                }
                            }
                        }
                    }
                }
            }
        }
        // If, say, the spinner is absent, missingId is still R.id.decimal and the message carries
        // that id's full resource name.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses a preferences file named after the app package, opened privately, shared with
        // anything else that opens the same name.
        pref = requireContext().getSharedPreferences(requireContext().packageName, Context.MODE_PRIVATE)
        binding.decimal.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, decimalList)
        languageHelper = LanguageHelper(requireContext())
        // If the current language code has no entry in the locale map, the lookup yields null and
        // the label gets null text.
        binding.currentLanguage.text = languageHelper!!.getLocaleMap()[languageHelper?.getLangCode()]
        // Any exception while reading, such as a non-string value stored under the key, falls back
        // to the default pattern.
        val decimalPref = try {pref.getString(ApiUrls.prefKey, ApiUrls.defaultFormat)!! }catch (e :Exception){ ApiUrls.defaultFormat }
        try {
            // A stored pattern that DecimalFormat rejects also falls back to the default, so the
            // shared format is always set after this step.
            ApiUrls.decimalFormat = DecimalFormat(decimalPref)
        } catch (e: Exception) {
            ApiUrls.decimalFormat = DecimalFormat(ApiUrls.defaultFormat)
        }
        // Maps the pattern back to a spinner index; "#.00" and any other unrecognised pattern
        // select index 2.
        when(decimalPref){
            "#" -> binding.decimal.setSelection(0)
            "#.0" -> binding.decimal.setSelection(1)
            "#.000" -> binding.decimal.setSelection(3)
            else -> binding.decimal.setSelection(2)
        }
        bindEvent()
        loadBannerAd()
    }

    /**
     * Returns quietly when the app has no banner loader; otherwise it makes a fresh ad view,
     * stores it on the loader, gives it a size, listener and unit id, then starts the load.
     */
    private fun loadBannerAd() {
        val app = requireActivity().application as MyApplication

        val bannerAdLoader = app.adManager.bannerAdLoader ?: return
        val activity = requireActivity()
        val adSize = f_2.i
        val callback = object : AdLoader.AdLoadCallback{
            override fun onShowAdComplete(ad: g_2) {
                // Clearing first means a repeated completion replaces the shown ad instead of
                // stacking a second one.
                binding.adViewContainer.removeAllViews()
                binding.adViewContainer.addView(ad)
            }
        }
        val adView = g_2(activity)
        bannerAdLoader.adView = adView
        adView.setAdListener(AdListenerWrapper(callback, bannerAdLoader))
        bannerAdLoader.adView?.setAdSize(adSize)
        val unitId = AdConfig.bannerAdUnitId
        // An empty configured unit id falls back to the built-in id.
        bannerAdLoader.adView?.setAdUnitId(if (unitId.isEmpty()) "ca-app-pub-3940256099942544/6300978111" else unitId)
        bannerAdLoader.adView?.a(e_2(e_2.a_2()))
    }

    private fun bindEvent() {
        binding.decimal.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The spinner position indexes decimalList, so position 3 gives 3 places and the
                // pattern "#.000".
                val decimals = decimalList[position]
                val edit = pref.edit()
                // Only 0, 1 and 3 have their own patterns; 2 gets "#.00".
                val value = when(decimals){
                    0-> "#"
                    1-> "#.0"
                    3-> "#.000"
                    else -> "#.00"
                }
                edit.putString(ApiUrls.prefKey, value)
                // The in-memory format changes before commit, so it applies for this session even
                // if the write returns false.
                ApiUrls.decimalFormat = DecimalFormat(value)
                // commit writes synchronously on the calling thread, unlike apply.
                edit.commit()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

        }
        binding.logout.setOnClickListener {
            // The safe call means a click does nothing while no session handler is set.
            MainActivity.sessionHandler?.onUnauthorized()
        }
        binding.language.setOnClickListener {
            SelectLanguageDialog(requireContext()).show()
        }
    }
}
