// Stand-in for the ads SDK's banner view (not served here): a view a layout can hold. No ad
// service is reachable, so a load request never shows an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import c.e.b.a.a.d_2;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Requests an ad; none ever loads. */
    public void a(d_2 request) {
    }
}
