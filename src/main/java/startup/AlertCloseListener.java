/*
 * Closes the given AlertActivity when its view is clicked, then resumes the splash flow through
 * the static SplashActivity.callback if one is set.
 */
package startup;

import android.view.View;

import com.cursordev.mylibrary.mycomponent.ui.AlertActivity;

public final class AlertCloseListener implements View.OnClickListener {

    public final AlertActivity activity;

    public AlertCloseListener(AlertActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
        SplashActivity.Callback callback = SplashActivity.callback;
        if (callback != null)
            callback.onContinue();
    }

}
