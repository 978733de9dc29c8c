// Stand-in for RxTool's RxDeviceTool (com.vondear.rxtool), written from this app's callers: the
// screen size in pixels.
package com.vondear.rxtool;

import android.content.Context;

public class RxDeviceTool {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
