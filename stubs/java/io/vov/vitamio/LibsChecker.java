// Stand-in for Vitamio's LibsChecker (io.vov.vitamio), written from this app's callers. This
// stand-in plays through Android's own media framework, so there are no native libraries to check.
package io.vov.vitamio;

import android.app.Activity;

public class LibsChecker {

    public static boolean checkVitamioLibs(Activity context) {
        return true;
    }
}
