/*
 * Android activity that hosts one MFGameState at a time and drives it with a Runnable that posts
 * itself again on the view's handler. Each run either polls logicDeviceSuspend while suspended or
 * ticks the state, then invalidates the view and schedules the next run after the state's frame
 * time. onCreate must run first, because it publishes the activity to MFDevice and creates the
 * state and the view. After that, onResume starts the loop in suspended mode and onPause removes
 * it. The volume keys go to the state, and the back key goes to the exit confirmation.
 */
package com.calvotor.mobile.framework;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.calvotor.mobile.define.MDPhone;
import com.calvotor.mobile.framework.device.MFDevice;
import com.calvotor.mobile.framework.device.MFGraphics;

/**
 * Activity that runs the game state's frame loop on a view scaled to the logical canvas.
 */
public abstract class MFMain extends Activity implements Runnable
{
    private MFGameState state;
    private View view;
    private boolean deviceSuspend;

    public abstract MFGameState getEntryGameState();

    public abstract boolean logicDeviceSuspend();

    public abstract void drawDeviceSuspend(MFGraphics g);

    public abstract void showExitConfirm();

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        MFDevice.activity = this;
        state = getEntryGameState();
        view = new View(this)
        {
            protected void onDraw(Canvas canvas)
            {
                // Maps logical coordinates to view pixels, so a 532x320 view over a 266x160 canvas
                // scales by 2 on each axis.
                canvas.scale((float) getWidth() / MFDevice.canvasWidth,
                        (float) getHeight() / MFDevice.canvasHeight);
                MFGraphics g = new MFGraphics(canvas);
                if (deviceSuspend)
                {
                    drawDeviceSuspend(g);
                }
                else
                {
                    state.onRender(g);
                }
            }
        };
        setContentView(view);
        state.onEnter();
    }

    public void setGameState(MFGameState next)
    {
        state.onExit();
        state = next;
        state.onEnter();
    }

    public void run()
    {
        if (deviceSuspend)
        {
            // The state gets no ticks until logicDeviceSuspend returns true, and that call ends
            // suspended mode.
            deviceSuspend = !logicDeviceSuspend();
        }
        else
        {
            state.onTick();
        }
        view.invalidate();
        // This repost is the only thing that keeps the loop alive, so removeCallbacks in onPause
        // stops it.
        view.postDelayed(this, state.getFrameTime());
    }

    protected void onResume()
    {
        super.onResume();
        state.onResume();
        // Every resume, including the first one after onCreate, starts suspended, so
        // drawDeviceSuspend is shown before the state ticks again.
        deviceSuspend = true;
        view.post(this);
    }

    protected void onPause()
    {
        super.onPause();
        view.removeCallbacks(this);
        state.onPause();
    }

    protected void onDestroy()
    {
        state.onExit();
        super.onDestroy();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP)
        {
            state.onVolumeUp();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)
        {
            state.onVolumeDown();
            return true;
        }
        if (keyCode == MDPhone.KEY_CODE_BACK && MFDevice.enableCustomBack)
        {
            showExitConfirm();
            return true;
        }
        // Other keys, and back while enableCustomBack is false, get the platform's default
        // handling.
        return super.onKeyDown(keyCode, event);
    }

    public void setExitConfirmStr(String title, String message, String yes, String cancel)
    {
        new AlertDialog.Builder(this).setTitle(title).setMessage(message)
                .setPositiveButton(yes, (dialog, which) -> finish())
                .setNegativeButton(cancel, null).show();
    }
}
