/*
 * Captures System.out while two message intents are delivered to MyFirebaseMessagingService. The
 * first carries only a sender and the second also carries a notification body. The output must
 * show a From line for each message and a body line only for the second.
 */
package com.midebex.mycost;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.midebex.mycost.services.MyFirebaseMessagingService;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessagingServiceTest {

    @Test
    public void printsSenderAndBodyOnlyWithNotification() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream console = System.out;
        // Autoflush sends every println straight into the buffer.
        System.setOut(new PrintStream(out, true));
        try {
            Intent message = new Intent().putExtra("from", "/topics/com.midebex.mycost");
            Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
            message.putExtra("gcm.notification.body", "Prices changed");
            // The same intent is reused with a body added, so the second message has both the
            // sender and the body.
            Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 2);
        } finally {
            // The console is restored even if the service throws, so later tests still print
            // normally.
            System.setOut(console);
        }
        assertEquals("From: /topics/com.midebex.mycost\nFrom: /topics/com.midebex.mycost\n"
                + "Message Notification Body: Prices changed\n", out.toString());
    }
}
