/*
 * Cancels whichever dialog fired its button; the TextStyle argument is not kept.
 */
package app.editor.text;

import android.content.DialogInterface;

public class CancelDialogListener implements DialogInterface.OnClickListener {
    public CancelDialogListener(TextStyle state) {
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
