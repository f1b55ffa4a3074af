/*
 * Asks the package manager for this package's ACTION_MAIN and CATEGORY_LAUNCHER activity and
 * builds it under Robolectric. It then waits up to ten seconds of real time, through
 * SplashTest.awaitStarted, for the intent that screen fires, and builds that target as well.
 * Finally it draws the second screen's window into target/screen.png.
 */
package com.fenbenix.freemovie.prank;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as the host would: the manifest's launcher activity, then the screen it opens.
 * Run by the README's start command alone (it is not named like a test).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    @Test
    public void launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(intent, 0);
        // resolveActivity fills only activityInfo, so the class name is copied into the intent,
        // where start reads it through getComponent; if nothing resolves, launcher is null and
        // this line throws.
        intent.setClassName(app, launcher.activityInfo.name);
        Activity screen = start(intent);
        screen = start(SplashTest.awaitStarted(screen, 10000));

        // Runs any work still queued on the main looper so the drawn window reflects it.
        shadowOf(Looper.getMainLooper()).idle();
        View decor = screen.getWindow().getDecorView();
        // createBitmap throws when width or height is zero, so this relies on setup having laid
        // out the window.
        Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of " + screen.getClass().getSimpleName() + ": target/screen.png");
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // Loads the intent's component class by name; asSubclass throws ClassCastException if it
        // is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(type, intent).setup().get();
        System.out.println("Screen: " + type.getSimpleName());
        return screen;
    }
}
