/*
 * Walks the app from its launcher entry through up to five screens and saves each rendered screen,
 * plus every dialog it shows, as a PNG. The loop in start builds each activity from the intent the
 * previous one started and lets it settle. It then hands the window's root view to save and takes
 * the next started intent, which also clears it from the shadow's queue. save measures, lays out
 * and draws that view into a bitmap at a fixed pixel size and writes it under target/screens.
 */
package com.obreto.tokyolife;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.obreto.tokyolife.main.launch.LaunchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): the host's part only. Launches LaunchActivity from the launcher intent against
 * the stand-in server, follows each screen the app starts until home, and saves a PNG of each (and of its dialogs) into
 * target/screens/. Left out of `mvn test`; run with -Dtest=StartApp.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.obreto.tokyolife", LaunchActivity.class.getName());
        // The loop ends when a screen starts nothing, because getNextStartedActivity returned
        // null, or after the fifth screen, so a chain of redirects cannot run forever.
        for (int screen = 1; intent != null && screen <= 5; screen++) {
            // The class comes from the started intent's component name, so any activity the
            // previous screen launched can be built without naming it here.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().visible().get();
            // A screen is waited on for at most 8 seconds; one that finishes itself sooner, such
            // as a splash that moves on, is captured as soon as isFinishing turns true.
            long end = System.currentTimeMillis() + 8000;
            waitUntil(() -> activity.isFinishing() || System.currentTimeMillis() > end);
            save(activity.getWindow().getDecorView(), screen + "_" + type.getSimpleName());
            // d numbers only the dialogs still showing, so the files for one screen are named
            // _dialog1, _dialog2 and so on with no gaps.
            int d = 0;
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing()) save(dialog.getWindow().getDecorView(), screen + "_" + type.getSimpleName() + "_dialog" + ++d);
            }
            // Taking the intent also removes it from the shadow's queue, so each started screen is
            // followed exactly once.
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    private static void save(View root, String name) throws Exception {
        // 720 by 1280 pixels is the configured 360dp by 640dp at xhdpi, where one dp is two
        // pixels.
        int w = 720, h = 1280;
        // EXACTLY specs force the view to this size whatever its layout params ask for, and the
        // view must be measured before it can be laid out and drawn.
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File out = new File("target/screens/" + name + ".png");
        // Creates target/screens on the first save; later calls find it already there.
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("screen: " + out.getPath());
    }
}
