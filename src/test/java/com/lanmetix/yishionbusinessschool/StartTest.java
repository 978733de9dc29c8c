/*
 * Checks the launch path. It builds Welcome, idles the main looper until Welcome finishes, then
 * builds the activity Welcome started and expects LoginActivity showing 登录. It prints that
 * screen's visible texts and draws its decor view into a PNG, which relies on the native graphics
 * mode and the fixed screen qualifiers set on the class.
 */
package com.lanmetix.yishionbusinessschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.lanmetix.yishionbusinessschool.activity.LoginActivity;
import com.lanmetix.yishionbusinessschool.activity.Welcome;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start: the launcher (Welcome) counts down and opens LoginActivity. Prints the texts of
 * that screen and writes target/screenshots/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest extends ServerTestCase {

    @Test
    public void welcomeOpensTheLoginForm() throws Exception {
        Welcome welcome = Robolectric.buildActivity(Welcome.class).setup().get();
        // waitFor idles the main looper repeatedly for up to ten seconds, so posted and delayed
        // work runs; the test fails with "timed out" if Welcome never finishes.
        waitFor(welcome::isFinishing);
        Activity login = next(welcome);
        assertEquals(LoginActivity.class, login.getClass());
        View decor = login.getWindow().getDecorView();
        assertTrue(findText(decor, "登录") != null);
        System.out.println("Screen: " + login.getClass().getSimpleName() + "\n" + texts(decor));

        // The bitmap takes the decor view's laid-out size from the w360dp-h640dp-xhdpi screen; a
        // zero width or height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/screenshots/start.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
    }
}
