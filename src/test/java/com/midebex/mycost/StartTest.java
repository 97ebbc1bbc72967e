/*
 * Tests SplashScreen's start-up sequence against a fresh BackendServer for each case, serving an
 * alert read from a temporary JSON file. The app is given only the config URL and must learn its
 * base URL from it. Depending on the alert, the splash then opens MainActivity or AlertActivity.
 * The tests cover how often an alert shows per version and expiry, blocking alerts, failed or
 * empty replies, a config without a host, the messaging topic per build type, and the alert's
 * countdown.
 */
package com.midebex.mycost;

import static com.midebex.mycost.Flow.nextStarted;
import static com.midebex.mycost.Flow.started;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.view.View;

import app.http.ApiUrls;
import backend.BackendServer;
import com.cursordev.mylibrary.mycomponent.ui.AlertActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Fully qualified names, compared against the component of each started intent.
     */
    private static final String MAIN = MainActivity.class.getName();
    private static final String ALERT = AlertActivity.class.getName();
    private BackendServer server;

    /** A new server stand-in serving this alert; the app knows only its config URL. */
    private void serve(boolean blocking, String version, int expiresIn) throws Exception {
        // Stopping the previous server first makes each serve call start from a new server; stop
        // skips a null server.
        stop();
        File file = File.createTempFile("alert", ".json");
        // A null version writes "{}", so there is no alert; serve(false, "1", 3600) writes message
        // Hello, blocking false, version "1" and expires_in 3600.
        Files.writeString(file.toPath(), version == null ? "{}" : "{\"message\":\"Hello\",\"blocking\":" + blocking
                + ",\"version\":\"" + version + "\",\"expires_in\":" + expiresIn + "}");
        server = new BackendServer(0, file.getPath());
        server.start();
        ApiUrls.configUrl = server.configUrl();
        // An empty base URL forces the splash to fetch the host from the config.
        ApiUrls.baseUrl = "";
    }

    private static String launch() throws Exception {
        Robolectric.setupActivity(SplashScreen.class);
        // Returns the class name of the next started screen, and throws if nothing starts within
        // about five seconds.
        return started(nextStarted());
    }

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void withoutAlertSplashFetchesHostThenOpensMainScreen() throws Exception {
        serve(false, null, 0);
        SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);
        assertEquals(MAIN, started(nextStarted()));
        // The splash has stored the base URL that the config announced.
        assertEquals(server.baseUrl(), ApiUrls.baseUrl);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void nonBlockingAlertShowsOncePerVersionUntilExpired() throws Exception {
        serve(false, "1", 3600);
        assertEquals(ALERT, launch());
        // A second launch with the same version skips the alert.
        assertEquals(MAIN, launch());
        serve(false, "2", 0);
        assertEquals(ALERT, launch());
        // With expires_in 0, the new version's alert shows on both launches.
        assertEquals(ALERT, launch());
    }

    @Test
    public void blockingAlertFinishesSplash() throws Exception {
        serve(true, "1", 3600);
        SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);
        assertEquals(ALERT, started(nextStarted()));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void errorStatusAndMissingDataContinue() throws Exception {
        serve(false, null, 0);
        // A 404, then a 200 without "data".
        for (String base : new String[]{server.baseUrl() + "/none", server.configUrl() + "?"}) {
            // Appending "?" turns the validate path into a query string, so that request lands on
            // the config URL, which answers 200.
            ApiUrls.baseUrl = base;
            assertEquals(MAIN, launch());
        }
    }

    @Test
    public void configWithoutHostKeepsSplash() throws Exception {
        serve(false, null, 0);
        // This URL's reply carries no host, so the splash starts nothing and baseUrl stays empty.
        ApiUrls.configUrl = server.baseUrl() + "/api/v2/check/validate";
        Robolectric.setupActivity(SplashScreen.class);
        assertNull(nextStarted());
        assertEquals("", ApiUrls.baseUrl);
    }

    @Test
    public void subscribesToTopicOfBuildType() throws Exception {
        serve(false, null, 0);
        Robolectric.setupActivity(SplashScreen.class);
        assertEquals(Set.of("com.midebex.mycost"), e.b_2.b().topics);
        // Marking the app debuggable and launching again changes the topic to the "_debug" one,
        // and only that topic remains in the set.
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        assertEquals(MAIN, launch());
        assertEquals(Set.of("com.midebex.mycost_debug"), e.b_2.b().topics);
    }

    @Test
    public void alertCountsDownThenCloseContinuesSplash() throws Exception {
        serve(false, "1", 3600);
        Robolectric.setupActivity(SplashScreen.class);
        AlertActivity alert = Robolectric.buildActivity(AlertActivity.class, nextStarted()).setup().get();
        AlertActivity.Binding binding = alert.getBinding();
        assertEquals("Hello", binding.message.getText().toString());
        assertEquals("5", binding.countdownView.getText().toString());
        // After 4.1 s the countdown has gone from 5 to 1, one step per second, with 100 ms to
        // spare, and close is still hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4100));
        assertEquals("1", binding.countdownView.getText().toString());
        assertEquals(View.GONE, binding.closeButton.getVisibility());
        // One more second ends the countdown and shows the close button with its label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Close", binding.closeLabel.getText().toString());
        binding.closeButton.performClick();
        assertTrue(alert.isFinishing());
        // Closing the alert lets the splash go on to the main screen.
        assertEquals(MAIN, started(nextStarted()));
    }
}
