/*
 * Holds the interrupt flag that MainState sets on pause and clears on resume. It also steps the
 * music stream's volume one unit up or down through Android's AudioManager.
 */
package State;

import android.media.AudioManager;

import com.calvotor.mobile.framework.device.MFDevice;

/**
 * The game's interrupt flag and the music volume steps of the volume keys.
 */
public class State_2
{
    public static boolean IsInInterrupt;

    public static void setSoundVolumnUp()
    {
        stepSoundVolumn(1);
    }

    public static void setSoundVolumnDown()
    {
        stepSoundVolumn(-1);
    }

    private static void stepSoundVolumn(int step)
    {
        AudioManager audio = MFDevice.activity.getSystemService(AudioManager.class);
        int music = AudioManager.STREAM_MUSIC;
        // Flags 0 mean the change shows no volume panel and plays no sound.
        audio.setStreamVolume(music, audio.getStreamVolume(music) + step, 0);
    }
}
