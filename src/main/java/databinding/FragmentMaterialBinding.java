/*
 * Holds the material tab's views: root, ad container, add button and list. inflate builds the
 * layout and finds each view by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.mycost.R;

public final class FragmentMaterialBinding {
    public final LinearLayout root;
    public final LinearLayout adViewContainer;
    public final Button add;
    public final RecyclerView listContainer;

    public FragmentMaterialBinding(LinearLayout root, LinearLayout adViewContainer, Button add, RecyclerView listContainer) {
        this.root = root;
        this.adViewContainer = adViewContainer;
        this.add = add;
        this.listContainer = listContainer;
    }

    public static FragmentMaterialBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false gives a root that is not attached to any parent
        // and has no layout params from one.
        View root = inflater.inflate(R.layout.fragment_material, null, false);
        // The cast requires the root of fragment_material to be a LinearLayout; an id missing from
        // the layout leaves that field null.
        return new FragmentMaterialBinding((LinearLayout) root, root.findViewById(R.id.ad_view_container),
                root.findViewById(R.id.add), root.findViewById(R.id.list_container));
    }
}
