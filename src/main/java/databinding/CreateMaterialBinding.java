/*
 * Holds the views of the material form: a back button, the name, price, quantity and unit fields,
 * and the save button. The caller looks the views up and passes them in, and the binding only
 * keeps them.
 */
package databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

public final class CreateMaterialBinding {
    public final LinearLayout root;
    public final ImageView back;
    public final EditText materialName;
    public final EditText materialPrice;
    public final EditText materialQty;
    public final EditText materialUnit;
    public final Button save;

    public CreateMaterialBinding(LinearLayout root, ImageView back, EditText materialName, EditText materialPrice, EditText materialQty, EditText materialUnit, Button save) {
        this.root = root;
        this.back = back;
        this.materialName = materialName;
        this.materialPrice = materialPrice;
        this.materialQty = materialQty;
        this.materialUnit = materialUnit;
        this.save = save;
    }
}
