// Stand-in for the China Mobile auth-page SDK (not served; it needs a China Mobile SIM and its
// gateway): it keeps the theme and custom views it is given; the page itself never opens here.
package com.cmic.sso.sdk.utils.rglistener;

import android.content.Context;

/** Click on a custom view of the auth page. */
public interface CustomInterface {
    void onClick(Context context);
}
