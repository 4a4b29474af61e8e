/*
 * Renders the real first screen in a Robolectric test. MainActivity is built through setup, so it
 * is created, started, resumed and laid out, and the looper then runs so the list can load before
 * the decor view is walked and drawn. print visits views depth-first and prints only TextViews
 * that are shown, so hidden text stays out of the output.
 */
package com.dalnetra.simplealarmclock;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start, kept out of the test run: gives the device an alarm tone as a phone has, launches
 * MainActivity, prints the texts on screen and writes target/screenshot.png.
 * Run: mvn test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Device.giveAlarmTone();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Device.idle(() -> false, 300);
        View root = activity.getWindow().getDecorView();
        print(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream creates the file but not its folder, so target must already exist, as
        // it does in a Maven build.
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screenshot.png");
    }

    private static void print(View view) {
        if (view instanceof TextView && view.isShown()) System.out.println(((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
