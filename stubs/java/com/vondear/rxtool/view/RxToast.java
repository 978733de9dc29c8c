// Stand-in for RxTool's RxToast (com.vondear.rxtool), written from this app's callers: success and
// error messages shown as Android toasts.
package com.vondear.rxtool.view;

import android.content.Context;
import android.widget.Toast;

public class RxToast {

    public static void success(String message) {
        show(appContext(), message);
    }

    public static void error(String message) {
        show(appContext(), message);
    }

    public static void error(Context context, String message) {
        show(context, message);
    }

    private static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The calls without a Context use the running Application, which the framework keeps in
     * ActivityThread; the app sets up nothing for them.
     */
    private static Context appContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No running Application for RxToast", e);
        }
    }
}
