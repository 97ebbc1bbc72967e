/*
 * Receives download status reports, redrawing the notification's progress bar while downloading
 * and calling notifier.updateManager.b() once downloaded; other statuses are ignored.
 */
package app.update

import a0.b0_2
import android.app.NotificationManager
import c7.b_2

/** Shows the download's progress in the "Updating" notification and completes the update once downloaded. */
class UpdateCallback(val builder: b0_2, val manager: NotificationManager, val notifier: UpdateNotifier) : b_2.Listener {

    override fun a(status: Int, downloaded: Long, total: Long) {
        // 2 is DOWNLOADING, 11 is DOWNLOADED.
        if (status == 2) {
            builder.setProgress(total.toInt(), downloaded.toInt())
            // Posting again under the same id replaces the notification rather than adding a new
            // one.
            manager.notify(1001, builder.build())
        } else if (status == 11) {
            notifier.updateManager.b()
        }
    }
}
