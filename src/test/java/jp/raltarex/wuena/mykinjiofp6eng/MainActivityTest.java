/*
 * Checks the running sum kept by the custom view and the tap cycle that runs, stops and resets it.
 * JUnit builds a new instance for each test, so each test gets a freshly set-up activity and
 * canvas. The view's ct, pai and flag fields are read directly after the Launch helpers have drawn
 * frames.
 */
package jp.raltarex.wuena.mykinjiofp6eng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final MyKinjiofp6Eng view = Launch.view(activity);
    private final Canvas canvas = new Canvas(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888));

    @Test
    public void launchShowsFirstTermUnderTheActionBar() {
        Launch.frames(activity, canvas, 1);
        assertEquals(1, view.ct);
        // The first term, k = 1, is 8 / (1 x 3).
        assertEquals(8.0 / 3, view.pai, 1e-15);
        assertEquals("MyKinjiofp6Eng", activity.getSupportActionBar().getTitle());
    }

    @Test
    public void tapsCycleRunStopReset() {
        Launch.frames(activity, canvas, 1);

        // One tap (down and up) is one step: the series runs, each frame asking for the next.
        Launch.tap(activity);
        assertEquals(1, view.flag);
        Launch.frames(activity, canvas, 50);
        assertTrue(view.isDirty());
        // The launch frame added term 1 and the 50 frames added 50 more, which gives 51.
        assertEquals(51, view.ct);
        double s = 0;
        for (int k = 1; k <= 51; k++) {
            // k = 2 adds 1 / (5 x 7); eight times this sum tends to pi, since 1 - 1/3 + 1/5 - ...
            // pairs into these terms.
            s += 1.0 / ((4 * k - 3) * (4 * k - 1));
        }
        assertEquals(8 * s, view.pai, 1e-12);

        // Stop: the one frame that the tap asks for, then none; a redraw by the system (as on
        // returning to the app) changes nothing.
        Launch.tap(activity);
        Launch.frames(activity, canvas, 50);
        assertFalse(view.isDirty());
        view.invalidate();
        Launch.frames(activity, canvas, 1);
        assertEquals(51, view.ct);
        assertEquals(8 * s, view.pai, 1e-12);

        // Reset: sum and count cleared; the next frame shows one term, and a redraw keeps it.
        Launch.tap(activity);
        Launch.frames(activity, canvas, 50);
        view.invalidate();
        Launch.frames(activity, canvas, 1);
        assertEquals(1, view.ct);
        assertEquals(8.0 / 3, view.pai, 1e-15);
    }
}
