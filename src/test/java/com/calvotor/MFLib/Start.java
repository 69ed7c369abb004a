/*
 * Launches Main under Robolectric, runs two seconds of looper time, prints the logical canvas size
 * and saves the drawn window as target/screen.png. screen is also used by MainTest to read pixels.
 * It draws the decor view into a new ARGB_8888 bitmap of the same size, which captures what the
 * window shows.
 */
package com.calvotor.MFLib;

import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.calvotor.mobile.framework.device.MFDevice;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app: Robolectric launches Main on a landscape screen and runs two seconds of frames.
 */
@RunWith(RobolectricTestRunner.class)
public class Start
{
    static Bitmap screen(Main main)
    {
        View root = main.getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        return screen;
    }

    @Test
    public void start() throws Exception
    {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        shadowMainLooper().idleFor(Duration.ofSeconds(2));
        System.out.println("canvas " + MFDevice.canvasWidth + "x" + MFDevice.canvasHeight);
        // The target folder must already exist, or opening the stream throws
        // FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/screen.png"))
        {
            screen(main).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
