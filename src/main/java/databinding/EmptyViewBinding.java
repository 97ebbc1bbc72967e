/*
 * Wraps the empty_view TextView. bind looks it up under a given view, and the root is null when
 * there is none.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import com.midebex.mycost.R;

public final class EmptyViewBinding {
    public final TextView root;

    public EmptyViewBinding(TextView root) {
        this.root = root;
    }

    /** Binds the empty view included in the layout whose root is view. */
    public static EmptyViewBinding bind(View view) {
        return new EmptyViewBinding(view.findViewById(R.id.empty_view));
    }
}
