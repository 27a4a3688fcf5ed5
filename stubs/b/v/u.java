// Stand-in for the ads SDK's start call, under the shrunk name the app calls (not served here).
// There is no ad service to start: it does nothing.
package b.v;

import android.content.Context;

public class u {
    public static void a0(Context context, String appId) {
    }
}
