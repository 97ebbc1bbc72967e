// Stand-in for Play's review-info request (R8 name): completes the task with the review info, the review dialog's intent.
package k7;

import android.content.Intent;

public final class d_2 implements Runnable {
    private final f_2 service;
    private final d4.f_2 task;

    public d_2(f_2 service, d4.f_2 source, d4.f_2 task) {
        this.service = service;
        this.task = task;
    }

    @Override
    public void run() {
        task.b(new Intent().setClassName(service.b, "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"));
    }
}
