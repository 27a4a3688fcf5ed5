// Stand-in for the ads SDK's interstitial ad, under the shrunk name the app calls (not served
// here). No ad service is reachable, so a request never loads an ad: the listener is never
// called, a() answers false and f() shows nothing.
package c.e.b.a.a;

import android.content.Context;

public class i {
    public final Context context;
    public String adUnitId;
    public b_2 listener;

    public i(Context context) {
        this.context = context;
    }

    /** Sets the ad unit id. */
    public void d(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Requests an ad; none ever loads. */
    public void b(d_2 request) {
    }

    /** Sets the listener told when an ad loads. */
    public void c(b_2 listener) {
        this.listener = listener;
    }

    /** Whether an ad has loaded. */
    public boolean a() {
        return false;
    }

    /** Shows the ad if one has loaded. */
    public void f() {
    }
}
