/*
 * Turns the alert endpoint's response body into one of three outcomes: open AlertActivity and
 * finish the splash, open AlertActivity over the splash, or continue the splash flow through the
 * static SplashActivity.callback. Blocking alerts always open the activity. A non-blocking alert
 * is shown again only when its version differs from the stored one or its stored expiry has
 * passed, and each showing records a new expiry in the shared preferences. A null body, a missing
 * alert, an empty message and any JSON error all just continue. activity.preferences must already
 * be set, as SplashActivity.loadRemoteConfig does before creating this handler.
 */
package startup;

import alert.AlertData;

import android.content.Intent;
import android.content.SharedPreferences;

import com.cursordev.mylibrary.mycomponent.ui.AlertActivity;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AlertResponseHandler extends Lambda implements Function1 {

    public final SplashActivity activity;

    public AlertResponseHandler(SplashActivity activity){
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object response) {
        // Null arrives from ResponseHandler whenever the HTTP status was not 200.
        String data = (String) response;
        try {
            if (data != null) {
                JSONObject json = new JSONObject(data);
                // Only the nested "data" object is parsed; a body without it throws JSONException,
                // which falls through to continuing the flow.
                data = json.getJSONObject("data").toString();
                AlertData alert = AlertData.Companion.fromJson(data);
                if (alert != null && alert.message.length() > 0) {
                    if (alert.blocking) {
                        Intent intent = new Intent(activity, AlertActivity.class);
                        intent.putExtra("data", alert.toString());
                        activity.startActivity(intent);
                        // The splash is finished and onContinue is not called here, so resuming is
                        // left to the alert's close button (AlertCloseListener).
                        activity.finish();
                    } else {
                        long now = Calendar.getInstance().getTimeInMillis();
                        // The "{}" default means a first run has neither key, so expired falls
                        // back to 0 and version to "", which forces the alert to show.
                        JSONObject obj = new JSONObject(activity.preferences.getString("my_splash_screen_alert", "{}"));
                        long expired;
                        try {
                            expired = obj.getLong("expired");
                        } catch (JSONException e) {
                            expired = 0;
                        }
                        String currentVersion;
                        try {
                            currentVersion = obj.getString("version");
                        } catch (JSONException e) {
                            currentVersion = "";
                        }
                        // The alert is skipped only while all three hold. For example, stored
                        // version "3", expiry 10,000 ms ahead and incoming version "3" skips it;
                        // incoming "4" shows it.
                        if (currentVersion.compareTo(alert.version) == 0 && expired > 0 && now < expired) {
                            SplashActivity.Callback callback = SplashActivity.callback;
                            if (callback != null)
                                callback.onContinue();
                        }else {
                            // expiresIn is multiplied by 1000 to get milliseconds, e.g. 3600 gives
                            // now + 3,600,000.
                            obj.put("expired", now + alert.expiresIn * 1000);
                            obj.put("version", alert.version);
                            SharedPreferences.Editor editor = activity.preferences.edit();
                            editor.putString("my_splash_screen_alert", obj.toString());
                            editor.apply();
                            Intent intent = new Intent(activity, AlertActivity.class);
                            intent.putExtra("data", alert.toString());
                            // Unlike the blocking case, the splash is not finished and onContinue
                            // is not called here.
                            activity.startActivity(intent);
                        }
                    }
                } else {
                    SplashActivity.Callback callback = SplashActivity.callback;
                    if (callback != null)
                        callback.onContinue();
                }
            } else {
                SplashActivity.Callback callback = SplashActivity.callback;
                if (callback != null)
                    callback.onContinue();
            }
        } catch (JSONException e) {
            SplashActivity.Callback callback = SplashActivity.callback;
            if (callback != null)
                callback.onContinue();
        }

        return Unit.INSTANCE;
    }

}
