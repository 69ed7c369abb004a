/*
 * Hosts the game on the Android framework base class: it sizes the canvas, picks the first game
 * state and routes lifecycle and dialog calls to the month-check state. It filters hardware keys,
 * formats finish times into two score strings and builds a redirect URL. That URL carries the
 * device's subscriber ID, AES-encrypted and hex-encoded, when one exists.
 */
package com.calvotor.MFLib;

import MFLib.MainState;

import SonicGBA.GlobalResource;

import State.State_2;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;

import com.calvotor.mobile.framework.MFGameState;
import com.calvotor.mobile.framework.MFMain;
import com.calvotor.mobile.framework.device.MFDevice;
import com.calvotor.mobile.framework.device.MFGraphics;

import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import month.MonthCertificationState;

public class Main extends MFMain
{
    public static boolean BULLET_TIME;
    private String mScore = "";

    private String mScoreStr = "";

    private String esubid = null;

    private TelephonyManager tMgr;

    private String encryptionSubID = null;

    public String segaMoreUrl = null;

    public boolean resumeFromOtherActivityFlag;
    public boolean isResumeFromOtherActivity;
    public static boolean MONTH_CHECK = false;
    public Context context;

    /**
     * Volume keys are swallowed when soundSwitchConfig is 0. Otherwise they change the game's own
     * volume, unless State_2 is in an interrupt, and then still reach the base handler. The menu
     * key is always consumed.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean handled = true;

        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)
        {
            if (GlobalResource.soundSwitchConfig == 0)
            {
                handled = true;
            }
            else
            {
                if (!State_2.IsInInterrupt)
                {
                    State_2.setSoundVolumnDown();
                }
                handled = super.onKeyDown(keyCode, event);
            }
        }
        else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP)
        {
            if (GlobalResource.soundSwitchConfig == 0)
            {
                handled = true;
            }
            else
            {
                if (!State_2.IsInInterrupt)
                {
                    State_2.setSoundVolumnUp();
                }
                handled = super.onKeyDown(keyCode, event);
            }
        }
        else if (keyCode == KeyEvent.KEYCODE_MENU)
        {
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }

        return handled;
    }

    @Override
    public void showExitConfirm()
    {
        // Arguments are the exit dialog's title, question, confirm label and cancel label.
        setExitConfirmStr(
                "ソニックアドバンス",
                "ゲームを終了しますか？", "はい",
                "キャンセル");
    }

    public MFGameState getEntryGameState()
    {
        // The height is fixed at 160, and the width keeps the device aspect, clamped to 240..284.
        // For example, 1920x1080 gives 307200/1080 = 284, 800x480 gives 266, and 1024x768 gives
        // 213, raised to 240.
        int width = MFDevice.getDeviceWidth();
        int height = MFDevice.getDeviceHeight();
        int calWidth = (width * 160 / height);

        MFDevice.setCanvasSize(Math.min(Math.max(240, calWidth), 284), 160);

        MFDevice.setEnableCustomBack(true);

        // With the month check on, its state runs first and receives the MainState to continue
        // into.
        if (MONTH_CHECK) {
            return new MonthCertificationState(this, new MainState(this));
        } else {
            return new MainState(this);
        }
    }

    public Handler handler = new Handler()
    {
        public void handleMessage(Message message)
        {
            switch (message.what)
            {
                // Every message falls through to the base handler.
                default:
                    super.handleMessage(message);
                    break;
            }
        }
    };

    public boolean logicDeviceSuspend()
    {
        return true;
    }

    public void drawDeviceSuspend(MFGraphics mfgraphics)
    {
    }

    public void onDestroy()
    {
        super.onDestroy();
        // Ends the whole process after normal teardown, so no static game state survives into a
        // later launch.
        System.exit(0);
    }

    protected void onResume()
    {
        super.onResume();
        // The flag is a one-shot request turned into isResumeFromOtherActivity here; nothing in
        // this class clears the latter, so its reader must.
        if (resumeFromOtherActivityFlag)
        {
            isResumeFromOtherActivity = true;
            resumeFromOtherActivityFlag = false;
        }
        MonthCertificationState.resume();
    }

    protected void onPause()
    {
        super.onPause();
        MonthCertificationState.pause();
    }
    public Dialog onCreateDialog(int id)
    {
        return MonthCertificationState.onCreateDialog(id);
    }

    public void onPrepareDialog(int id, Dialog dialog)
    {
    	MonthCertificationState.onPrepareDialog(id, dialog);
    }

    private void setSegaMoreUrl(boolean isHaveSim)
    {
        segaMoreUrl = ("http://more.example/appli/game/redirect.jsp" + (
                isHaveSim ? "?esubid=" + encryptionSubID : ""
        ));
    }

    /**
     * The order matters: esubid must be read before getEncryptionSubID runs, because that method
     * encrypts it. Without a subscriber ID, the URL gets no query part.
     */
    public void buildSegaMoreUrl()
    {
        tMgr = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        esubid = tMgr.getSubscriberId();
        if (esubid == null) {
            setSegaMoreUrl(false);
        } else {
            encryptionSubID = getEncryptionSubID();
            setSegaMoreUrl(true);
        }
    }

    public void setScore(String strScore)
    {
        mScore = strScore;
    }

    public void setScoreStr(String strScore)
    {
        mScoreStr = strScore;
    }
    
    /**
     * Treats score as milliseconds. For 83456, min = 1, sec = 23 and msec = 45 (hundredths),
     * giving "1:23:45".
     */
    public void setScore(int score)
    {
        int min = score / 60000;
        int sec = (score % 60000) / 1000;
        int msec = ((score % 60000) % 1000) / 10;

        String sec_ = "";
        if (sec < 10) {
            sec_ = "0"+sec;
        } else {
            sec_ = ""+sec;
        }
        String msec_ = "";
        if (msec < 10) {
            msec_ = "0"+msec;
        } else {
            msec_ = ""+msec;
        }
        // Inverts the time so a faster finish gives a larger number: 599999 - 83456 = 516543.
        mScore = ""+(599999 - score);
        System.out.println("~~mScore:"+mScore);
        mScoreStr = min+":"+sec_+":"+msec_;
        System.out.println("~~mScoreStr:"+mScoreStr);
    }

    public String getEncryptionSubID() {
        byte[] keyBytes = "KEY_PLACEHOLDER_".getBytes();
        // Requires esubid to be non-null; only buildSegaMoreUrl sets it and calls this on that
        // condition.
        return toHexString(encrypt(esubid.getBytes(), keyBytes));
    }

    private byte[] encrypt(byte[] data, byte[] secret_key) {
        byte[] encrypted = null;

        try {
            SecretKeySpec sKey = new SecretKeySpec(secret_key, "AES");
            // CBC with PKCS5 padding pads the output to a whole number of 16-byte blocks, so the
            // hex result is a multiple of 32 characters.
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            AlgorithmParameterSpec iv = new IvParameterSpec("IV_PLACEHOLDER__".getBytes());
            cipher.init(Cipher.ENCRYPT_MODE, sKey, iv);
            encrypted = cipher.doFinal(data);

        } catch (Exception e) {
        }

        return encrypted;
    }
    private String toHexString(byte[] bytes) {
        StringBuffer hexString = new StringBuffer();
        for (int i=0; i < bytes.length; i++) {
            // The mask keeps negative bytes from sign-extending, so -1 gives "ff" and not eight
            // digits. Single digits get padded, so 10 gives "0a".
            String hex = Integer.toHexString(0xff & bytes[i]);
            if (hex.length() < 2)
                hex = "0" + hex;
            hexString.append(hex);
        }
        return new String(hexString);
    }
}
