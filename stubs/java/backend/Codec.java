/*
 * Part of the stand-in for the app's own HTTP backend (see BackendServer): reads the values the
 * app encrypts (the phone in sendCode/checkCode/verifyCodeLoginV351, ids in share links) with the
 * app's own helper, com.syridex.zhaopin.utils.SyridexUtil, so that the scheme lives in one place.
 * The helper is called by reflection (decryptToStringNew with the app's phone seed,
 * ssbDecription with its current key), so this server still builds when the app's helper is kept
 * out of a build; plain values are accepted as they are.
 */
package backend;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

final class Codec {
    private Codec() {
    }

    /** The key index handed out by common/getSecretIndex.do (the app picks its local key by it). */
    static int index() {
        return 0;
    }

    /** A phone number from its encrypted or plain form. */
    static String phone(String v) {
        if (v == null) return null;
        v = v.trim();
        if (v.matches("1\\d{10}")) return v;
        String d = decode(v, "1\\d{10}");
        return d != null ? d : v;
    }

    /**
     * An id from a value the app always encrypts (share links, share/getInviteInfo): decoded first,
     * taken as a plain number when it doesn't decode; 0 when unreadable.
     */
    static int id(String v) {
        if (v == null || v.isEmpty()) return 0;
        String d = decode(v, "\\d+");
        if (d != null) return Db.toInt(d, 0);
        return v.matches("\\d+") ? Db.toInt(v, 0) : 0;
    }

    private static final String UTIL = "com.syridex.zhaopin.utils.SyridexUtil";

    /** The phone seed the app uses: getSeedAll(getSeedAll(getSeedAll1())). */
    private static String phoneSeed() throws Exception {
        Class<?> u = Class.forName(UTIL);
        Method all = u.getMethod("getSeedAll", String.class);
        String s = (String) u.getMethod("getSeedAll1").invoke(null);
        return (String) all.invoke(null, all.invoke(null, s));
    }

    /** The share-link key the app uses: its current SyridexConstants.CURRENTKEY. */
    private static String shareKey() throws Exception {
        Field f = Class.forName("com.syridex.zhaopin.constants.SyridexConstants").getField("CURRENTKEY");
        return (String) f.get(null);
    }

    private static String decode(String v, String shape) {
        if (!v.matches("([0-9A-Fa-f]{2})+")) return null;
        try {
            Class<?> u = Class.forName(UTIL);
            String r = shape.equals("\\d+")
                    ? (String) u.getMethod("ssbDecription", String.class, String.class).invoke(null, shareKey(), v)
                    : (String) u.getMethod("decryptToStringNew", String.class, String.class).invoke(null, phoneSeed(), v);
            // The phone-change screen derives its seed one step further; its numbers read with that key.
            if (!shape.equals("\\d+") && (r == null || !r.trim().matches(shape))) {
                r = (String) u.getMethod("decryptToStringNew", String.class, String.class).invoke(null,
                        u.getMethod("getSeedAll", String.class).invoke(null, phoneSeed()), v);
            }
            return r != null && r.trim().matches(shape) ? r.trim() : null;
        } catch (Throwable t) {
            return null;
        }
    }
}
