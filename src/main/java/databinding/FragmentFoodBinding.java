/*
 * Holds the views of the food tab: its root, the ad container, the add button and the list. The
 * caller passes in all four; nothing here inflates a layout or looks up a view.
 */
package databinding;

import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class FragmentFoodBinding {
    public final LinearLayout root;
    public final LinearLayout adViewContainer;
    public final Button add;
    public final RecyclerView listContainer;

    public FragmentFoodBinding(LinearLayout root, LinearLayout adViewContainer, Button add, RecyclerView listContainer) {
        this.root = root;
        this.adViewContainer = adViewContainer;
        this.add = add;
        this.listContainer = listContainer;
    }
}
