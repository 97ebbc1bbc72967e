/*
 * Extends the Firebase messaging service and overrides its e callback only to print details of
 * each message to standard output.
 */
package com.midebex.mycost.services;

import com.google.firebase.messaging.FirebaseMessagingService;

import m8.h0_2;

public final class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override // com.google.firebase.messaging.FirebaseMessagingService
    public final void e(h0_2 message) {
        String fromLine = "From: " + message.p.getString("from");
        System.out.println(fromLine);
        h0_2.a_2 notification = message.x();
        // The second line is printed only when x() returns a non-null value.
        if (notification != null) {
            String bodyLine = "Message Notification Body: " + notification.a;
            System.out.println(bodyLine);
        }
    }
}
