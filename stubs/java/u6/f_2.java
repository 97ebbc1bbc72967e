// Stand-in for a material shape drawable (R8 name): p holds its state, n() redraws it.
package u6;

import android.graphics.drawable.ShapeDrawable;

public class f_2 extends ShapeDrawable {
    public final State p = new State();

    public void n() {
        invalidateSelf();
    }

    public static final class State {
        /** The elevation overlay; null when there is none. */
        public Overlay b;
        /** The elevation of the view's parents. */
        public float m;
    }

    public static final class Overlay {
        /** Whether the overlay is enabled. */
        public boolean a;
    }
}
