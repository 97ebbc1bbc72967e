/*
 * Base splash screen. Its onCreate lays the window out edge to edge and hands two package-derived
 * topic names to the messaging tasks, picking which name goes where by build type. It then sets
 * the ad integration mode, prepares a TLSv1.2 context and, on first creation only, starts the
 * remote alert check. If ApiUrls.baseUrl is empty, the check first fetches configUrl to learn the
 * host and then calls loadRemoteConfig. loadRemoteConfig requests validateUrl and routes the reply
 * through ResponseHandler to AlertResponseHandler. The static callback shared with those handlers
 * and with AlertCloseListener sends onContinue to onDismissed, which subclasses override along
 * with initialize.
 */
package startup;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import app.http.ApiClient;
import app.http.ApiUrls;

import com.facebook.ads.AdSettings;
import com.google.firebase.messaging.FirebaseMessaging;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;

import k3.k_2;

import l0.m1_2;
import l0.o1_2;
import l0.t1_2;

import m8.u_2;

import n4.h_2;

import org.json.JSONException;
import org.json.JSONObject;

import s5.s_2;
import s5.w_2;
import s5.x;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public class SplashActivity extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Assigned at the end of onCreate, after the requests are started; every caller checks it for
     * null and skips continuing when it is not yet set.
     */
    public static Callback callback;

    public SharedPreferences preferences;

    /**
     * Hook that runs right after super.onCreate and before the messaging, ad and network steps;
     * empty by default.
     */
    public void initialize(){}

    /**
     * Reached through callback.onContinue on every path that lets the splash proceed; empty by
     * default.
     */
    public void onDismissed(){}

    public final void loadRemoteConfig() {
        // Must be set before the response arrives, because AlertResponseHandler reads and writes
        // the alert record here.
        preferences = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        AlertResponseHandler handler = new AlertResponseHandler(this);
        ApiClient client = new ApiClient(this);
        client.sendGet((String) ApiUrls.validateUrl.invoke());
        client.timeout = 3000;
        client.runInBackground(new ResponseHandler(handler));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // Turn off the decor fitting system windows
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            o1_2.a(window, false);
        } else {
            m1_2.a(window, false);
        }
        Window insetsWindow = getWindow();
        View decorView = getWindow().getDecorView();
        int sdk = Build.VERSION.SDK_INT;
        t1_2.e_2 controller;
        // The controller type is chosen by API level: R and above, O to below R, M to below O, and
        // anything older.
        if (sdk >= Build.VERSION_CODES.R) {
            controller = new t1_2.d_2(insetsWindow);
        } else if (sdk >= Build.VERSION_CODES.O) {
            controller = new t1_2.c_2(insetsWindow, decorView);
        } else if (sdk >= Build.VERSION_CODES.M) {
            controller = new t1_2.b_2(insetsWindow, decorView);
        } else {
            controller = new t1_2.a_2(insetsWindow, decorView);
        }
        controller.a();
        controller.e();

        super.onCreate(savedInstanceState);
        initialize();

        FirebaseMessaging messaging;
        String topic;
        // FLAG_DEBUGGABLE is set for debuggable builds. Those send the plain package name to the
        // first task and "<package>_debug" to the final one, and release builds swap the two.
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            FirebaseMessaging otherMessaging = e.b_2.b();
            String packageName = getPackageName();
            x otherTask = otherMessaging.j;
            k_2 otherTopic = new k_2(packageName);
            w_2 otherExecutor = s5.k_2.a;
            x otherResult = new x<>();
            otherTask.b.a(new s_2<>(otherExecutor, otherTopic, otherResult));
            otherTask.s();
            messaging = e.b_2.b();
            topic = getPackageName() + "_debug";
        } else {
            FirebaseMessaging otherMessaging = e.b_2.b();
            String debugName = getPackageName() + "_debug";
            x otherTask = otherMessaging.j;
            k_2 otherTopic = new k_2(debugName);
            w_2 otherExecutor = s5.k_2.a;
            x otherResult = new x<>();
            otherTask.b.a(new s_2<>(otherExecutor, otherTopic, otherResult));
            otherTask.s();
            messaging = e.b_2.b();
            topic = getPackageName();
        }
        x topicTask = messaging.j;
        u_2 topicAction = new u_2(topic);
        w_2 executor = s5.k_2.a;
        x result = new x<>();
        topicTask.b.a(new s_2<>(executor, topicAction, result));
        topicTask.s();

        // Setup AdsSettings
        AdSettings.setIntegrationErrorMode(AdSettings.IntegrationErrorMode.INTEGRATION_ERROR_CRASH_DEBUG_MODE);

        // Failures in this block are only printed, so startup continues without them.
        try {
            o5.a_2.a(getApplicationContext());

            SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
            // Null arguments make the context use the default key managers, trust managers and
            // random source.
            sslContext.init(null, null, null);
            sslContext.createSSLEngine();

        } catch (h_2 ex) {
            ex.printStackTrace();
        } catch (n4.g_2 ex) {
            ex.printStackTrace();
        } catch (NoSuchAlgorithmException ex) {
            ex.printStackTrace();
        } catch (KeyManagementException ex) {
            ex.printStackTrace();
        }

        // A non-null bundle means the activity is being recreated, so the alert check is not
        // repeated.
        if (savedInstanceState == null) {
            if (ApiUrls.baseUrl.length() == 0) {
                // Receives the configUrl reply and learns the host before the alert config can be
                // requested.
                final class BaseUrlResponseHandler extends Lambda implements Function2 {

                    BaseUrlResponseHandler(){
                        super(2);
                    }

                    @Override
                    public final Object invoke(Object response, Object status) {
                        try {
                            String msg = (String) response;
                            int code = ((Number) status).intValue();
                            // A non-200 status, or an empty, missing or unreadable "host", leaves
                            // loadRemoteConfig uncalled.
                            if (code == 200) {
                                // The host is stored in the static baseUrl, so later splash
                                // creations in the same process go straight to loadRemoteConfig.
                                ApiUrls.baseUrl = new JSONObject(msg).getString("host");
                                if (ApiUrls.baseUrl.length() > 0)
                                    loadRemoteConfig();
                            }
                            return Unit.INSTANCE;
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                            return Unit.INSTANCE;
                        }
                    }
                }
                ApiClient client = new ApiClient(this);
                client.sendGet(ApiUrls.configUrl);
                client.runInBackground(new BaseUrlResponseHandler());
            }
            else
                loadRemoteConfig();
        }

        // Replaces any callback left by an earlier instance, so onContinue always reaches the most
        // recently created splash.
        callback = new Callback() {
            @Override
            public void onContinue() {
                onDismissed();
            }
        };
    }

    public interface Callback {
        void onContinue();
    }
}
