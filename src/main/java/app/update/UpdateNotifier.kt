/*
 * Gets an update manager when it is constructed and shows a silent update notification for an
 * activity. Construction reads one shared r_2 from q_2.p, creating it under a lock on first use,
 * and keeps shared.c.b() as updateManager. showNotification prepares the channel and notification
 * builder. It then passes an UpdateCallback to updateManager.a and afterwards calls
 * updateManager.d with the update info and activity.
 */
package app.update

import a0.b0_2
import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import c7.a_2
import c7.b_2
import c7.f_2
import c7.q_2
import c7.r_2
import com.midebex.mycost.R

class UpdateNotifier(var activity: Activity) {

    var updateManager: b_2

    init {
        // Create the shared instance once, then take the update manager from it
        val shared: r_2 = synchronized(q_2::class.java) {
            // The null check runs inside the lock, so concurrent constructors create the shared
            // instance only once. The application context is used when it is not null, otherwise
            // the activity itself.
            if (q_2.p == null) {
                q_2.p = r_2(f_2(0, activity.applicationContext ?: activity))
            }
            q_2.p
        }
        updateManager = shared.c.b()
    }


    companion object {

        fun showNotification(updateNotifier: UpdateNotifier, appUpdateInfo: a_2) {
            val notificationManager = updateNotifier.activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channelId = "1001"

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Channels exist only on API 26 and up. Deleting and re-creating channel "1001" on
                // every call resets any settings changed since.
                notificationManager.deleteNotificationChannel(channelId)
                val channel = NotificationChannel(channelId, "Notification", NotificationManager.IMPORTANCE_DEFAULT)
                channel.description = "Notification Detail"
                // A null sound makes notifications on this channel silent.
                channel.setSound(null, null)
                notificationManager.createNotificationChannel(channel)
            }

            val builder = b0_2(updateNotifier.activity, channelId)
            builder.e = b0_2.b("Updating")
            builder.v.icon = R.drawable.cursordev_inapp_update_logo

            // The callback is passed to a before d is called.
            updateNotifier.updateManager.a(UpdateCallback(builder, notificationManager, updateNotifier))
            updateNotifier.updateManager.d(appUpdateInfo, updateNotifier.activity)
        }

    }
}
