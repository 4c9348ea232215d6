/*
 * Drives the app inside Robolectric. Launch sets up MainActivity, then alternates taps, sent
 * through the activity, with frames drawn from the decor view. Frames are drawn only while the
 * custom view reports itself dirty. Every frame paints into one shared bitmap, so the bitmap holds
 * the last frame when it is saved.
 */
package jp.raltarex.wuena.mykinjiofp6eng;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

// Starts the app as Android would, Robolectric playing Android: mvn -q test -Dtest=Launch -Dtaps=N
// Launches MainActivity on a 720 x 1280 xhdpi screen, draws the first frame, delivers N taps and,
// after each, draws a frame whenever the view asks for one; then writes the last frame to
// target/screen.png. Its name keeps it out of the plain test run.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    // A running series asks for frames forever, so a tap is followed by this many at most.
    static final int FRAMES = 100;

    static MyKinjiofp6Eng view(Activity activity) {
        // This assumes the view is the content frame's first child; any other layout makes the
        // cast throw.
        return (MyKinjiofp6Eng) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    // A finger's tap: a down and an up, delivered through the activity.
    static void tap(Activity activity) {
        // Both events land at (360, 640), the centre of the 720 x 1280 screen, with the up 100 ms
        // after the down.
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 360, 640, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 360, 640, 0));
    }

    // Draws the whole screen whenever the view has asked for a frame, at most max times.
    static void frames(Activity activity, Canvas canvas, int max) {
        // Dirtiness is checked before each draw, so a clean view gets no frame at all.
        for (int i = 0; i < max && view(activity).isDirty(); i++) {
            activity.getWindow().getDecorView().draw(canvas);
        }
    }

    @Test
    public void launch() throws IOException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Bitmap screen = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screen);
        frames(activity, canvas, 1);
        // The taps property defaults to 0; if it is absent, zero or negative, only the first frame
        // is saved.
        for (int i = Integer.getInteger("taps", 0); i > 0; i--) {
            tap(activity);
            frames(activity, canvas, FRAMES);
        }
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote " + png.getAbsolutePath());
    }
}
