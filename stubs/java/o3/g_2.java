// Stand-in for Google Mobile Ads' AdView (R8 name): a plain view whose load reports "loaded" at once.
package o3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;

public class g_2 extends View {
    private AdListener listener;

    public g_2(Context context) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void setAdSize(f_2 size) {
        int height = (int) (size.height * getResources().getDisplayMetrics().density);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** Loads the ad of request. */
    public void a(e_2 request) {
        // Reports success at once; a real AdView load fetches remotely and can fail.
        listener.onAdLoaded();
    }
}
