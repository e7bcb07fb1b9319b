package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

/**
 * A native alert with up to three buttons (a null label leaves a button out). A button sends its
 * input id to the game's handleInput and its command id to the menu commands (MenuCommandHandler), through the GL view's id
 * queues; 0 sends nothing. The third button has a command id only. A "\\" in the text is a line
 * break.
 */
public final class AlertRequest implements Runnable, DialogInterface.OnClickListener {
    public final RENRIRIO_Android_Main activity;
    public final String title;
    public final String message;
    public final String[] labels;
    public final int[] inputIds;
    public final int[] commandIds;

    public AlertRequest(RENRIRIO_Android_Main activity, String title, String message, String label1, int input1, int command1,
                        String label2, int input2, int command2, String label3, int command3) {
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.labels = new String[] { label1, label2, label3 };
        this.inputIds = new int[] { input1, input2, 0 };
        this.commandIds = new int[] { command1, command2, command3 };
    }

    @Override
    public final void run() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (title != null && title.length() > 0) {
            builder.setTitle(title.replace("\\\\", "\n"));
        }
        builder.setMessage(message == null ? "" : message.replace("\\\\", "\n"));
        builder.setCancelable(false);
        if (labels[0] != null) {
            builder.setPositiveButton(labels[0], this);
        }
        if (labels[1] != null) {
            builder.setNegativeButton(labels[1], this);
        }
        if (labels[2] != null) {
            builder.setNeutralButton(labels[2], this);
        }
        builder.show();
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int button = which == DialogInterface.BUTTON_POSITIVE ? 0 : which == DialogInterface.BUTTON_NEGATIVE ? 1 : 2;
        activity.queueIds(inputIds[button], commandIds[button]);
    }
}
