/*
 * Gate state that holds back the next state until the subscription check passes. Constructing it
 * records it in the static pending slot, and the static resume, pause and dialog hooks act on that
 * slot. resume switches to next on success or shows the refusal dialog, pause removes that dialog,
 * and the dialog's button finishes the activity. While it waits, the state ticks and draws nothing
 * but borrows next's frame time.
 */
package month;

import android.app.AlertDialog;
import android.app.Dialog;

import com.calvotor.MFLib.Main;
import com.calvotor.mobile.framework.MFGameState;
import com.calvotor.mobile.framework.device.MFGraphics;

/**
 * Monthly-subscription check: the game starts only once the certification server says yes.
 */
public class MonthCertificationState implements MFGameState
{
    private static final int DIALOG_REFUSED = 1;

    /** The check still to pass, if any. */
    private static MonthCertificationState pending;

    private final Main main;
    private final MFGameState next;

    public MonthCertificationState(Main main, MFGameState next)
    {
        this.main = main;
        this.next = next;
        // Only the latest instance is kept, so a second one replaces the first.
        pending = this;
    }

    public static void resume()
    {
        if (pending != null && CertificationServer.isSubscribed())
        {
            pending.main.setGameState(pending.next);
            // Cleared so that later resumes do nothing once the game has started.
            pending = null;
        }
        else if (pending != null)
        {
            // While the check is refused, the dialog reappears on every resume until the user
            // quits.
            pending.main.showDialog(DIALOG_REFUSED);
        }
    }

    public static void pause()
    {
        if (pending != null)
        {
            pending.main.removeDialog(DIALOG_REFUSED);
        }
    }

    public static Dialog onCreateDialog(int id)
    {
        if (pending == null || id != DIALOG_REFUSED)
        {
            return null;
        }
        return new AlertDialog.Builder(pending.main).setCancelable(false)
                .setMessage("月額会員の認証ができませんでした。")
                .setPositiveButton("終了", (dialog, which) ->
                {
                    pending.main.finish();
                    pending = null;
                }).create();
    }

    public static void onPrepareDialog(int id, Dialog dialog)
    {
    }

    public void onTick()
    {
    }

    public void onRender(MFGraphics g)
    {
    }

    public void onRender(MFGraphics g, int argb)
    {
    }

    public void onPause()
    {
    }

    public void onResume()
    {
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
        return next.getFrameTime();
    }
}
