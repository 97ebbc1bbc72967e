/*
 * Holds one ingredient row's views: the name, quantity and unit labels and the remove icon, under
 * a LinearLayout root. The constructor only stores what the caller passes.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ItemIngredientBinding {
    public final LinearLayout root;
    public final TextView name;
    public final TextView quantity;
    public final ImageView remove;
    public final TextView unit;

    public ItemIngredientBinding(LinearLayout root, TextView name, TextView quantity, ImageView remove, TextView unit) {
        this.root = root;
        this.name = name;
        this.quantity = quantity;
        this.remove = remove;
        this.unit = unit;
    }
}
