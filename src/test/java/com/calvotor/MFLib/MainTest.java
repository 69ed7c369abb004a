/*
 * Robolectric tests that launch Main through an ActivityController and check what it shows, plays,
 * prints and builds. launch runs setup and then a second of looper time so frames are drawn. press
 * calls onKeyDown directly. click presses a button on the latest dialog and then idles the looper.
 * Several tests set static fields such as soundSwitchConfig and MONTH_CHECK, then restore them at
 * the end.
 */
package com.calvotor.MFLib;

import static android.media.AudioManager.STREAM_MUSIC;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import MFLib.MainState;

import SonicGBA.GlobalResource;

import State.State_2;

import android.app.AlertDialog;
import android.media.AudioManager;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;

import com.calvotor.mobile.framework.device.MFDevice;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.HexFormat;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Main's jobs under Robolectric.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTest
{
    private static final String MORE_URL = "http://more.example/appli/game/redirect.jsp";

    /**
     * JUnit makes a new test instance per method, so every test gets its own activity.
     */
    private final ActivityController<Main> controller = Robolectric.buildActivity(Main.class);
    private final Main main = controller.get();

    private void launch()
    {
        controller.setup();
        // Advances the paused main looper so that posted frame callbacks run and the view draws.
        shadowMainLooper().idleFor(Duration.ofSeconds(1));
    }

    private boolean press(int keyCode)
    {
        // A true result means Main consumed the key.
        return main.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    }

    private static AlertDialog click(int button)
    {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        // Handles whatever the click posted, such as the dismissal, before the caller inspects the
        // dialog.
        shadowMainLooper().idle();
        return dialog;
    }

    @Test
    public void launchFillsTheScaledCanvas()
    {
        launch();
        assertEquals("266x160", MFDevice.canvasWidth + "x" + MFDevice.canvasHeight);
        // The sampled pixel must carry the state's colour, which shows that the scaled fill
        // reaches it.
        assertEquals(MainState.COLOR, Start.screen(main).getPixel(599, 359));
    }

    @Test
    public void volumeKeysStepMusicVolumeWhileSoundIsOn()
    {
        launch();
        AudioManager audio = main.getSystemService(AudioManager.class);
        int max = audio.getStreamMaxVolume(STREAM_MUSIC);
        audio.setStreamVolume(STREAM_MUSIC, max - 1, 0);
        // Keycodes 24 and 25 are volume up and volume down. Starting one below max, up gives max
        // and a second up stays at max.
        assertTrue(press(24));
        press(24);
        GlobalResource.soundSwitchConfig = 0;
        assertTrue(press(25));
        GlobalResource.soundSwitchConfig = 1;
        controller.pause();
        press(25);
        // A down press with sound off and a down press while paused both left the volume at max.
        assertEquals(max, audio.getStreamVolume(STREAM_MUSIC));
        controller.resume();
        assertTrue(press(25));
        // After resume, with sound on again, one down press takes the volume from max to max - 1.
        assertEquals(max - 1, audio.getStreamVolume(STREAM_MUSIC));
    }

    @Test
    public void backAsksBeforeExitAndMenuIsSwallowed()
    {
        launch();
        // Keycode 82 is menu and 4 is back. Menu is consumed and back opens the exit dialog.
        assertTrue(press(82));
        assertTrue(press(4));
        AlertDialog dialog = click(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("ゲームを終了しますか？", shadowOf(dialog).getMessage());
        assertEquals("はい", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        assertEquals("キャンセル", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
        // Cancel closes the dialog and leaves the activity running.
        assertFalse(dialog.isShowing() || main.isFinishing());
        press(4);
        click(AlertDialog.BUTTON_POSITIVE);
        assertTrue(main.isFinishing());
    }

    @Test
    public void pauseStopsTheLoopAndResumeGoesOn()
    {
        launch();
        controller.pause();
        assertTrue(State_2.IsInInterrupt);
        shadowMainLooper().idleFor(Duration.ofSeconds(1));
        // Zero means nothing is queued, so the frame loop was removed by pause.
        assertEquals(Duration.ZERO, shadowMainLooper().getNextScheduledTaskTime());
        controller.resume();
        assertFalse(State_2.IsInInterrupt);
        shadowMainLooper().idleFor(Duration.ofSeconds(1));
        // Resume has scheduled a frame again.
        assertNotEquals(Duration.ZERO, shadowMainLooper().getNextScheduledTaskTime());
    }

    @Test
    public void moreGamesUrlCarriesTheEncryptedSubscriberId() throws Exception
    {
        shadowOf(main.getApplication()).grantPermissions("android.permission.READ_PHONE_STATE");
        main.buildSegaMoreUrl();
        // Without a subscriber id the URL has no query.
        assertEquals(MORE_URL, main.segaMoreUrl);
        shadowOf(main.getSystemService(TelephonyManager.class)).setSubscriberId("440101234567890");
        main.buildSegaMoreUrl();
        assertTrue(main.segaMoreUrl.startsWith(MORE_URL + "?esubid="));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec("KEY_PLACEHOLDER_".getBytes(), "AES"),
                new IvParameterSpec("IV_PLACEHOLDER__".getBytes()));
        // Decrypts the hex after '=' with the same AES/CBC key and IV, which must give back the
        // id.
        byte[] id = cipher.doFinal(HexFormat.of().parseHex(main.segaMoreUrl.split("=")[1]));
        assertEquals("440101234567890", new String(id));
    }

    @Test
    public void setScorePrintsScoreAndPaddedTime()
    {
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // System.out is swapped only around the call and restored before the assert, so a failure
        // still prints to the console.
        System.setOut(new PrintStream(out));
        main.setScore(61050);
        System.setOut(console);
        assertEquals("~~mScore:538949\n~~mScoreStr:1:01:05\n", out.toString());
    }

    @Test
    public void monthCheckRefusesAndTheGameNeverStarts()
    {
        Main.MONTH_CHECK = true;
        launch();
        // The refused check keeps the game state from drawing.
        assertNotEquals(MainState.COLOR, Start.screen(main).getPixel(599, 359));
        click(AlertDialog.BUTTON_POSITIVE);
        assertTrue(main.isFinishing());
        // Restores the default for the other tests.
        Main.MONTH_CHECK = false;
    }
}
