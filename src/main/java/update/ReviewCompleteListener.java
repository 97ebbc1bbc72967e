/*
 * Completion callback that passes the rater's q, cast to an Activity, and the finished task's
 * result, cast to an Intent, on to the manager's a method.
 */
package update;

import a5.an1;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.widget.l_2;

import m7.c_2;
import m7.m_2;

public final class ReviewCompleteListener implements c_2 {

    public final l_2 manager;
    public final an1 rater;

    public ReviewCompleteListener(l_2 manager, an1 rater){
        this.manager = manager;
        this.rater = rater;
    }

    @Override
    public final void a(m_2 task) {
        // The task's result is the review info.
        manager.a((Activity) rater.q, (Intent) task.result);
    }

}
