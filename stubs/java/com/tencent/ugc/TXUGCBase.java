// Stand-in for the Tencent short-video SDK (LiteAV UGC): the served AAR needs native arm libraries
// that do not load on this host. Camera and renderer are left out (preview does nothing); recording
// and editing produce real small files where the app expects its output, so publishing can upload them.
package com.tencent.ugc;

import android.content.Context;

/**
 * Licence holder. A licence would have to be fetched and verified by the real SDK; this stand-in
 * has none, so the licence info is always empty ("no licence").
 */
public class TXUGCBase {
    private static final TXUGCBase INSTANCE = new TXUGCBase();
    private String licenceUrl;
    private String licenceKey;

    public static TXUGCBase getInstance() {
        return INSTANCE;
    }

    public void setLicence(Context context, String url, String key) {
        licenceUrl = url;
        licenceKey = key;
    }

    /** the verified licence as JSON, or "" when there is none (always, here) */
    public String getLicenceInfo(Context context) {
        return "";
    }
}
