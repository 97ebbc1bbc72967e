/*
 * Starts three independent flows in onCreate. An update-info task is delivered on the main thread
 * to UpdateSuccessListener, which forwards to UpdateInfoCallback and the UpdateNotifier. An in-app
 * review request produces a task whose result goes to ReviewCompleteListener along with the review
 * manager and the rater. On Android 13 and later, a notification permission request goes through
 * the static permissionLauncher. The launcher is cleared in onDestroy so the static field does not
 * keep the destroyed activity's launcher.
 */
package startup;

import update.ReviewCompleteListener;
import update.UpdateInfoCallback;
import app.update.UpdateNotifier;
import update.UpdateSuccessListener;

import a5.an1;
import a5.f1_2;
import a5.ua1;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import m7.l_2;
import m7.m_2;

public class MainActivity2 extends androidx.appcompat.app.AppCompatActivity {

    public static androidx.activity.result.c_2<String[]> permissionLauncher;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        UpdateNotifier notifier = new UpdateNotifier(this);
        m_2 updateInfoTask = notifier.getUpdateManager().c();
        UpdateInfoCallback infoCallback = new UpdateInfoCallback(notifier);
        UpdateSuccessListener successListener = new UpdateSuccessListener(infoCallback);
        l_2 mainThread = m7.d_2.a;
        // Deliver the update info on the main thread
        updateInfoTask.b.a(new m7.g_2<>(mainThread, successListener));
        updateInfoTask.b();

        an1 rater = new an1(this);
        Context host = (Activity) rater.q;
        // Enables the PlayCoreDialogWrapperActivity component before the review request is made.
        b3.d_2.b(host.getPackageManager(),
                new ComponentName(host.getPackageName(),
                "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED);
        Context applicationContext = host.getApplicationContext();
        // Uses the application context when there is one and falls back to the activity itself
        // when it is null.
        Context context = applicationContext != null ? applicationContext : host;
        androidx.appcompat.widget.l_2 reviewManager = new androidx.appcompat.widget.l_2(new k7.f_2(context));
        k7.f_2 reviewService = (k7.f_2) reviewManager.p;
        k7.f_2.c.b(4, "requestInAppReview (%s)", new Object[]{reviewService.b});
        d4.f_2 taskSource = new d4.f_2(5);
        // The review request is queued on the service, and its result arrives through taskSource,
        // whose task is read next.
        reviewService.a.a(new k7.d_2(reviewService, taskSource, taskSource));
        m_2 reviewFlowTask = taskSource.p;
        ReviewCompleteListener reviewListener = new ReviewCompleteListener(reviewManager, rater);
        reviewFlowTask.b.a(new m7.e_2<>(mainThread, reviewListener));
        reviewFlowTask.b();
        // registerForActivityResult has to be called before the activity is started, which is why
        // it happens in onCreate.
        permissionLauncher = registerForActivityResult(new d.b_2(), new f1_2());
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older
        // versions skip the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            if (b0.a_2.a(this, Manifest.permission.POST_NOTIFICATIONS)
                    != PackageManager.PERMISSION_GRANTED) {
                // Both branches launch the same request, so the rationale answer does not change
                // what happens.
                if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)){
                    if (permissionLauncher != null)
                        permissionLauncher.a(new String[]{Manifest.permission.POST_NOTIFICATIONS});
                }
                else{
                    // Directly ask for the permission
                    if (permissionLauncher != null)
                        permissionLauncher.a(new String[] {Manifest.permission.POST_NOTIFICATIONS});
                }
            }
        registerForActivityResult(
                new d.b_2(),
                new ua1()
        );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        permissionLauncher = null;
    }
}
