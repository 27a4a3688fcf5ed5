// Stand-in for the ads SDK's interstitial ad, under the shrunk name the app calls (not served
// here). No ad service is reachable, so a request never loads an ad: the listener is never
// called, a() answers false and f() shows nothing.
package c.e.b.a.a;

import android.content.Context;

public class i {
    public i(Context context) {
    }

    /** Sets the ad unit id. */
    public void d(String adUnitId) {
    }

    /** Requests an ad; none ever loads. */
    public void b(d_2 request) {
    }

    /** Sets the listener told when an ad loads. */
    public void c(b_2 listener) {
    }

    /** Whether an ad has loaded. */
    public boolean a() {
        return false;
    }

    /** Shows the ad if one has loaded. */
    public void f() {
    }
}
