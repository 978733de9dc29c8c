// Stand-in for Vitamio's Log (io.vov.vitamio.utils), written from this app's callers: the message
// and any further arguments, joined by spaces, go to Android's log under the tag "Vitamio".
package io.vov.vitamio.utils;

public class Log {

    private static final String TAG = "Vitamio";

    public static void i(String msg, Object... args) {
        android.util.Log.i(TAG, join(msg, args));
    }

    public static void e(String msg, Object... args) {
        android.util.Log.e(TAG, join(msg, args));
    }

    private static String join(String msg, Object[] args) {
        StringBuilder text = new StringBuilder(String.valueOf(msg));
        for (Object arg : args) {
            text.append(' ').append(arg);
        }
        return text.toString();
    }
}
