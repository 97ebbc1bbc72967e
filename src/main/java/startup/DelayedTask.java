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
                final AlertActivity me_ = (AlertActivity) owner;
                // The count drops before it is checked, so a countdown of 1 finishes on the first
                // run.
                me_.countdown -= 1;
                if (me_.countdown > 0)
                    me_.updateCountdown();
                else {
                    // Pending callbacks are cleared so no further ticks run once the count reaches
                    // zero.
                    if (me_.handler != null)
                        me_.handler.removeCallbacksAndMessages(null);
                    me_.getBinding().closeButton.setVisibility(View.VISIBLE);
                    me_.getBinding().closeLabel.setText("Close");
                    me_.getBinding().closeLabel.setTypeface(null, Typeface.BOLD_ITALIC);
                    me_.getBinding().countdownView.setVisibility(View.GONE);
                    // The close action becomes usable only after the countdown has ended.
                    me_.getBinding().closeButton.setOnClickListener(new AlertCloseListener(me_));
                }
                return;
            default:
                final h8.e_2 me = (h8.e_2) owner;
                Object LOCK_ = h8.e_2.m;
                me.b(false);
                return;
        }
    }
}
