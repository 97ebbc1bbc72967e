/*
 * Runs one of two actions chosen by kind. Kind 0 steps an AlertActivity countdown and turns it
 * into a close button at zero. Any other kind calls b(false) on an h8.e_2. The owner must be of
 * the matching type, or the cast throws ClassCastException.
 */
package startup;

import android.graphics.Typeface;
import android.view.View;

import com.cursordev.mylibrary.mycomponent.ui.AlertActivity;

public final class DelayedTask implements Runnable{

    public final int kind;
    public final Object owner;

    public DelayedTask(int kind, Object owner){
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch(kind){
            case 0:
                // Count down; once finished, show the close button
                final AlertActivity activity = (AlertActivity) owner;
                // Example: countdown 3 becomes 2 and the display is refreshed; at 1 it becomes 0
                // and the close button is revealed instead.
                activity.countdown -= 1;
                if (activity.countdown > 0)
                    activity.updateCountdown();
                else {
                    // Clears every pending callback and message so no further countdown ticks run
                    // after the button appears.
                    if (activity.handler != null)
                        activity.handler.removeCallbacksAndMessages(null);
                    activity.getBinding().closeButton.setVisibility(View.VISIBLE);
                    activity.getBinding().closeLabel.setText("Close");
                    activity.getBinding().closeLabel.setTypeface(null, Typeface.BOLD_ITALIC);
                    activity.getBinding().countdownView.setVisibility(View.GONE);
                    // Clicking close finishes the alert and resumes the splash flow.
                    activity.getBinding().closeButton.setOnClickListener(new AlertCloseListener(activity));
                }
                return;
            default:
                ((h8.e_2) owner).b(false);
                return;
        }
    }
}
