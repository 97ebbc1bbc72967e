// Stand-in for WindowInsetsControllerCompat (R8 name): a() hides the system bars, e() lets a swipe show them.
package l0;

import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

public final class t1_2 {
    public abstract static class e_2 {
        final Window window;

        e_2(Window window) {
            this.window = window;
        }

        public void a() {
            add(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }

        public void e() {
            // Adds IMMERSIVE_STICKY but keeps any IMMERSIVE flag; AndroidX clears IMMERSIVE first.
            add(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }

        private void add(int flags) {
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | flags);
        }
    }

    public static final class d_2 extends e_2 {
        public d_2(Window window) {
            super(window);
        }

        @Override
        public void a() {
            window.getInsetsController().hide(WindowInsets.Type.systemBars());
        }

        @Override
        public void e() {
            window.getInsetsController().setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        }
    }

    public static final class c_2 extends e_2 {
        public c_2(Window window, View decor) {
            super(window);
        }
    }

    public static final class b_2 extends e_2 {
        public b_2(Window window, View decor) {
            super(window);
        }
    }

    public static final class a_2 extends e_2 {
        public a_2(Window window, View decor) {
            super(window);
        }
    }
}
