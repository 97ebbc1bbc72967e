// Stand-in for AndroidX's Fragment: the platform fragment plus requireContext/requireActivity.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;

public class Fragment extends android.app.Fragment {
    public final Context requireContext() {
        // Needs an activity here; AndroidX only needs getContext() to be non-null.
        return requireActivity();
    }

    public final Activity requireActivity() {
        Activity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }
}
