/*
 * Game state that paints the whole logical canvas in one ARGB colour and copies the activity's
 * pause and resume into State_2.IsInInterrupt. onRender(g) passes COLOR to onRender(g, argb),
 * which sets the paint colour and fills from (0,0) to MFDevice's canvas size.
 */
package MFLib;

import State.State_2;

import com.calvotor.MFLib.Main;
import com.calvotor.mobile.framework.MFGameState;
import com.calvotor.mobile.framework.device.MFDevice;
import com.calvotor.mobile.framework.device.MFGraphics;

/**
 * The game's entry state: a placeholder that fills the canvas with one colour.
 */
public class MainState implements MFGameState
{
    /**
     * The alpha byte is FF, so the fill is fully opaque and hides whatever the view held before.
     */
    public static final int COLOR = 0xFF2060C0;

    public MainState(Main main)
    {
    }

    public void onTick()
    {
    }

    public void onRender(MFGraphics g)
    {
        onRender(g, COLOR);
    }

    public void onRender(MFGraphics g, int argb)
    {
        g.setColor(argb);
        g.fillRect(0, 0, MFDevice.canvasWidth, MFDevice.canvasHeight);
    }

    public void onPause()
    {
        State_2.IsInInterrupt = true;
    }

    public void onResume()
    {
        State_2.IsInInterrupt = false;
    }

    public void onVolumeUp()
    {
    }

    public void onVolumeDown()
    {
    }

    public void onEnter()
    {
    }

    public void onExit()
    {
    }

    public int getFrameTime()
    {
        // MFMain.run reposts itself after this many milliseconds, so this state runs at about 20
        // frames a second.
        return 50;
    }
}
