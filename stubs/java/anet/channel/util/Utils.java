// Stand-in for the Umeng push SDK (its AAR needs native libraries that do not load on this host):
// registration hands out a device token kept on the device, a clicked notification reaches
// onMessage, and the static context fields the app reads are set.
package anet.channel.util;

/** Holder of the application context, set when the push client starts. */
public class Utils {
    public static volatile android.content.Context context;
}
