// Stand-in for AndroidX's AppCompatActivity: an Activity whose result launchers request permissions.
package androidx.appcompat.app;

import android.app.Activity;

import androidx.activity.result.c_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

public class AppCompatActivity extends Activity {
    private final List<BiConsumer<String[], int[]>> results = new ArrayList<>();

    public c_2<String[]> registerForActivityResult(d.b_2 contract, Consumer<Map<String, Boolean>> callback) {
        results.add((permissions, grants) -> callback.accept(contract.a(permissions, grants)));
        int requestCode = results.size() - 1;
        return permissions -> requestPermissions(permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grants) {
        // An unknown requestCode throws here; AndroidX's activity hands it to the platform
        // instead.
        results.get(requestCode).accept(permissions, grants);
    }
}
