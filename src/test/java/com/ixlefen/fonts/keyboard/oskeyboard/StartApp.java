/*
 * Finds the launcher activities as the system does, by querying the package manager with a
 * MAIN/LAUNCHER intent limited to this package. It then builds each one through its full start-up.
 * After letting queued and delayed main-thread work run for about a second, it draws the window's
 * decor view into an ARGB bitmap with native graphics. The bitmap is saved at full PNG quality.
 */
package com.ixlefen.fonts.keyboard.oskeyboard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start, not a test: starts each launcher activity of the manifest under Robolectric, as
 * Android would, and writes a PNG of its screen to target/<activity>.png. Run by the README's start
 * command; the plain test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void startEachLauncher() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        for (ResolveInfo info : app.getPackageManager().queryIntentActivities(launcher, 0)) {
            // Throws ClassCastException if a launcher entry is not an Activity subclass.
            Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            // The copied intent keeps the MAIN action and LAUNCHER category but names the class,
            // matching what a launcher sends.
            Activity activity = Robolectric.buildActivity(type, new Intent(launcher).setClass(app, type)).setup().get();
            // Four rounds of 250 ms simulated time let delayed posts run; the short real sleep
            // gives work on other threads time to post back.
            for (int i = 0; i < 4; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
                Thread.sleep(20);
            }
            View decor = activity.getWindow().getDecorView();
            // Sized from the laid-out decor; a zero width or height here would make createBitmap
            // throw.
            Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(screen));
            // The target folder must already exist, or FileOutputStream fails.
            try (FileOutputStream out = new FileOutputStream("target/" + type.getSimpleName() + ".png")) {
                screen.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }
}
