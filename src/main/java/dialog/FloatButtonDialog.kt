/*
 * Builds the dialog in its initializer; each button resolves its URL from the package name and
 * opens it in a viewer.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import app.http.ApiUrls
import com.midebex.mycost.R

/** The floating button's dialog: opens the privacy policy or the developer's page. */
class FloatButtonDialog(context: Context) : Dialog(context) {

    init {
        setContentView(R.layout.dialog_float_button)
        findViewById<View>(R.id.policyButton).setOnClickListener { open(ApiUrls.policyUrl.invoke(context.packageName)) }
        findViewById<View>(R.id.developerButton).setOnClickListener { open(ApiUrls.developerUrl.invoke(context.packageName)) }
    }

    private fun open(url: Any?) {
        // The URL value is cast to String and opened with ACTION_VIEW, and the dialog closes once
        // that activity is started.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url as String)))
        dismiss()
    }
}
