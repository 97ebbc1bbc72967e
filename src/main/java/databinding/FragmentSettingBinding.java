/*
 * Holds the settings tab's views: root, ad container, the current language label, the decimal
 * spinner, the language row and the logout button. The caller supplies every view, and the
 * constructor only stores them.
 */
package databinding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

public final class FragmentSettingBinding {
    public final LinearLayout root;
    public final LinearLayout adViewContainer;
    public final TextView currentLanguage;
    public final Spinner decimal;
    public final LinearLayout language;
    public final Button logout;

    public FragmentSettingBinding(LinearLayout root, LinearLayout adViewContainer, TextView currentLanguage, Spinner decimal, LinearLayout language, Button logout) {
        this.root = root;
        this.adViewContainer = adViewContainer;
        this.currentLanguage = currentLanguage;
        this.decimal = decimal;
        this.language = language;
        this.logout = logout;
    }
}
