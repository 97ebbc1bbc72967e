/*
 * Polling helpers shared by the app tests. Each one alternates idling Robolectric's main looper
 * with short real sleeps, so background HTTP replies can post their results and those results can
 * run. Every wait is capped at 100 rounds of 50 ms.
 */
package com.midebex.mycost;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

final class Flow {
    /** Runs the main looper until the app starts an activity; null after about five seconds. */
    static Intent nextStarted() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // The shadow removes the intent it returns, so each start is reported only once.
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            Thread.sleep(50);
        }
        return null;
    }

    /** Runs the main looper until done holds, while background HTTP calls finish; about five seconds at most. */
    static void until(java.util.function.BooleanSupplier done) throws InterruptedException {
        // On timeout it returns silently, so callers must assert the expected state afterwards.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static String started(Intent intent) {
        // Only explicit intents have a component; an implicit intent would throw here.
        return intent.getComponent().getClassName();
    }
}
