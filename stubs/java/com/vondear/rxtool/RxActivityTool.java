// Stand-in for RxTool's RxActivityTool (com.vondear.rxtool), written from this app's callers:
// go to another activity and close the current one.
package com.vondear.rxtool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class RxActivityTool {

    public static void skipActivityAndFinish(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
        ((Activity) context).finish();
    }
}
