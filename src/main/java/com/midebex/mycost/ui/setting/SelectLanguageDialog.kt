/*
 * Builds a single-choice list from LanguageHelper's locale map, with the stored language checked.
 */
package com.midebex.mycost.ui.setting

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import com.midebex.mycost.R
import language.LanguageHelper

/** Lists the app's languages; choosing one stores and applies it, then redraws the screen. */
class SelectLanguageDialog(private val context: Context) {
    fun show() {
        val helper = LanguageHelper(context)
        // The map keeps insertion order, so codes and the shown names line up index by index.
        val codes = helper.getLocaleMap().keys.toList()
        AlertDialog.Builder(context)
            .setTitle(R.string.language)
            .setSingleChoiceItems(helper.getLocaleMap().values.toTypedArray(), codes.indexOf(helper.getLangCode())) { dialog, which ->
                helper.setLanguage(codes[which])
                dialog.dismiss()
                (context as? Activity)?.recreate()
            }
            .show()
    }
}
