// Stand-in for AndroidX's RequestMultiplePermissions contract (R8 name): maps each permission to granted or not.
package d;

import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.Map;

public final class b_2 {
    public Map<String, Boolean> a(String[] permissions, int[] grants) {
        Map<String, Boolean> result = new HashMap<>();
        for (int i = 0; i < permissions.length; i++) {
            result.put(permissions[i], grants[i] == PackageManager.PERMISSION_GRANTED);
        }
        return result;
    }
}
