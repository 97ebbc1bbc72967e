// Stand-in for Play services' security ProviderInstaller (R8 name): the JVM's providers are current, nothing to install.
package o5;

import android.content.Context;

public final class a_2 {
    /**
     * Does nothing; Play's installer may update the providers or throw.
     */
    public static void a(Context context) throws n4.h_2, n4.g_2 {
    }
}
