/*
 * Tests what MainActivity does on launch and from its floating button. The start helper sets
 * c7.b_2's static available and completed fields before each launch, so every test chooses the
 * update info the activity receives. With a flexible update, the activity posts a finished
 * "Updating" progress notification, marks the update completed and opens the review dialog. It
 * then requests the notification permission unless that permission is already granted. The
 * floating button's dialog opens the policy and developer pages in a browser and closes itself.
 */
package com.midebex.mycost;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

import app.http.ApiUrls;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static MainActivity start(c7.a_2 update) {
        // Both fields are reset on every launch, so values from an earlier test cannot carry over.
        c7.b_2.available = update;
        c7.b_2.completed = false;
        return Robolectric.setupActivity(MainActivity.class);
    }

    private static List<Notification> notifications(MainActivity activity) {
        // Robolectric's NotificationManager shadow keeps every notification that was posted.
        return shadowOf(activity.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    @Test
    public void startUpdatesReviewsAndAsksForNotifications() {
        // 2 with true passes UpdateInfoCallback's check, so a notification is posted.
        MainActivity activity = start(new c7.a_2(2, true));
        Bundle extras = notifications(activity).get(0).extras;
        assertEquals("Updating", extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // Progress equal to its maximum, 100 of 100, shows the update as finished.
        assertEquals(100, extras.getInt(Notification.EXTRA_PROGRESS));
        assertEquals(100, extras.getInt(Notification.EXTRA_PROGRESS_MAX));
        assertTrue(c7.b_2.completed);
        // After the update, the next screen started is the review library's dialog wrapper,
        // matched by class name.
        assertEquals("com.google.android.play.core.common.PlayCoreDialogWrapperActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertArrayEquals(new String[]{Manifest.permission.POST_NOTIFICATIONS},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void noFlexibleUpdateNoNotificationAndGrantedPermissionNotAsked() {
        // The permission is granted before launch, so the activity must not request it.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // With b set to false the flexible-update check fails, so no notification is posted and
        // nothing is completed.
        MainActivity activity = start(new c7.a_2(2, false));
        assertTrue(notifications(activity).isEmpty());
        assertFalse(c7.b_2.completed);
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void floatButtonDialogOpensPolicyAndDeveloperPages() {
        // The policy URL is built from baseUrl, so baseUrl is fixed before launch.
        ApiUrls.baseUrl = "http://127.0.0.1:8080";
        // null means no update info is available.
        MainActivity activity = start(null);
        int[] buttons = {R.id.policyButton, R.id.developerButton};
        String[] urls = {"http://127.0.0.1:8080/mobile/policy?package=com.midebex.mycost",
                "https://play.google.com/store/apps/developer?id=ExampleStudio"};
        // Each button closes the dialog, so it is reopened from the floating button on every
        // round.
        for (int i = 0; i < 2; i++) {
            activity.findViewById(R.id.floatButton).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(buttons[i]).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(urls[i], intent.getDataString());
            // The button closes the dialog as well as starting the page.
            assertFalse(dialog.isShowing());
        }
    }
}
