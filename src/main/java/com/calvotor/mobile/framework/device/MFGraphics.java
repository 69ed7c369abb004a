/*
 * Wraps one Android Canvas with one reused Paint, so a colour set once applies to every later
 * fill.
 */
package com.calvotor.mobile.framework.device;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Draws one frame on an Android Canvas.
 */
public class MFGraphics
{
    private final Canvas canvas;
    private final Paint paint = new Paint();

    public MFGraphics(Canvas canvas)
    {
        this.canvas = canvas;
    }

    public void setColor(int argb)
    {
        paint.setColor(argb);
    }

    public void fillRect(int x, int y, int width, int height)
    {
        // Turns width and height into Android's right and bottom edges.
        canvas.drawRect(x, y, x + width, y + height, paint);
    }
}
