/*
 * Closes the edit-text dialog on click and leaves the sticker's text as it was; the TextContext is
 * not kept.
 */
package app.editor.text;

import android.app.Dialog;
import android.view.View;

public class EditTextCancelListener implements View.OnClickListener {
    public final Dialog dialog;

    public EditTextCancelListener(TextContext owner, Dialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
