/*
 * Shows the main layout and saves the screen's density in dpi in a static field that the drawing
 * view reads to scale its picture.
 */
package jp.raltarex.wuena.mykinjiofp6eng;

import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {
    static int ritsu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // This stays 0 until onCreate runs, and the view treats 0 as no scaling.
        ritsu = metrics.densityDpi;
    }
}
