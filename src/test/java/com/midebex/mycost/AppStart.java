/*
 * Drives the real start-up sequence from SplashScreen against a BackendServer whose alert comes
 * from the file named by the alert property. It follows every activity the app starts until
 * MainActivity opens or no further start arrives. Each screen is rendered to a numbered PNG and
 * its visible texts are printed. Alert screens are held for six seconds of looper time so the
 * countdown can end, then closed through their close button, which lets the splash continue.
 */
package com.midebex.mycost;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.http.ApiUrls;
import backend.BackendServer;
import com.cursordev.mylibrary.mycomponent.ui.AlertActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Runs the launcher on to the main screen against the server stand-in (-Dalert=file); not a test. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /**
     * Numbers the screenshots in the order they were shown, starting at 1 because of the
     * pre-increment in show.
     */
    private int screens;

    @Test
    public void start() throws Exception {
        BackendServer server = new BackendServer(0, System.getProperty("alert"));
        // The app learns its host from this config URL, so it must be set before the splash
        // starts.
        ApiUrls.configUrl = server.configUrl();
        System.out.println("Server stand-in " + server.start() + ", alert file " + System.getProperty("alert"));
        Activity screen = Robolectric.setupActivity(SplashScreen.class);
        show(screen);
        Intent next;
        // The loop ends on MainActivity, or when nextStarted returns null after about five seconds
        // without a new start.
        while (!(screen instanceof MainActivity) && (next = Flow.nextStarted()) != null) {
            // The activity is built from the started intent itself, so its extras reach the new
            // screen.
            screen = Robolectric.buildActivity(Class.forName(Flow.started(next)).asSubclass(Activity.class), next).setup().get();
            show(screen);
            if (screen instanceof AlertActivity) {
                // Six seconds covers the alert's five-second countdown, after which the close
                // button can appear.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
                View close = ((AlertActivity) screen).getBinding().closeButton;
                // The alert is drawn again with its close button visible, and the click then lets
                // the splash go on to its next screen.
                if (close.isShown()) {
                    show(screen);
                    close.performClick();
                }
            }
        }
        server.stop();
    }

    private void show(Activity activity) throws Exception {
        // Idling first runs pending layout and posted work, so the drawing shows the current
        // state.
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        // The decor view must already be laid out, because createBitmap rejects a width or height
        // of zero.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // Produces names such as target/screens/3-AlertActivity.png, relative to the working
        // directory.
        File file = new File("target/screens/" + ++screens + "-" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen " + file + ":");
        printTexts(decor);
    }

    private static void printTexts(View view) {
        // Walks depth first, parents before children, and prints only visible, non-empty texts,
        // which includes button labels because buttons are TextViews.
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
