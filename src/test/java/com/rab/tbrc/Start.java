/*
 * Test-runner entry that starts an activity under Robolectric and saves a PNG of its window in the
 * target directory. With no name it resolves the app's MAIN/LAUNCHER activity; otherwise it uses
 * the named class. System properties that start with extra. become string extras. launch returns
 * the file, which AppActivityTest also checks.
 */
package com.rab.tbrc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;


import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app on Robolectric, as Android's launcher would, and writes a screenshot:
 * {@code mvn -q test -Dtest=Start}. {@code -Dactivity=<class>} starts that activity instead, and
 * each {@code -Dextra.<name>=<value>} becomes a string extra, as with {@code am start}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        // The activity property is null when it is not passed, and launch then falls back to the
        // launcher activity.
        System.out.println("Screenshot: " + launch(System.getProperty("activity")));
    }

    public static File launch(String activityName) throws ClassNotFoundException, IOException {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent;
        if (activityName == null) {
            // setPackage limits the lookup to this app's own launcher activity.
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(context.getPackageName());
            activityName = context.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        } else {
            intent = new Intent();
        }
        // The class name is set on both paths, so buildActivity gets an intent aimed at the class
        // it instantiates.
        intent.setClassName(context, activityName);
        for (String key : System.getProperties().stringPropertyNames()) {
            if (key.startsWith("extra.")) {
                // For example, -Dextra.url=x becomes the string extra url with the value x,
                // because the six-character prefix is cut off.
                intent.putExtra(key.substring("extra.".length()), System.getProperty(key));
            }
        }
        Activity activity = Robolectric.buildActivity(Class.forName(activityName).asSubclass(Activity.class), intent)
                .setup().get();
        // Idling runs work posted during startup so the screenshot shows the settled screen.
        shadowOf(Looper.getMainLooper()).idle();

        View decor = activity.getWindow().getDecorView();
        // The bitmap matches the laid-out decor size. createBitmap throws if either side is zero.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The file is named after the activity's simple class name, so AppActivity gives
        // target/AppActivity.png, and each run overwrites it. The target directory must already
        // exist for the stream to open.
        File file = new File("target", activity.getClass().getSimpleName() + ".png").getAbsoluteFile();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
