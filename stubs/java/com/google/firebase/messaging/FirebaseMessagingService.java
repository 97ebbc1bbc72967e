// Stand-in for Firebase's messaging service: each started intent's extras arrive in e() as a message.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import m8.h0_2;

public abstract class FirebaseMessagingService extends Service {
    public abstract void e(h0_2 message);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs e on the main thread; Firebase's service uses a background thread.
        e(new h0_2(intent.getExtras()));
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
