/*
 * Dismisses the add-text dialog without adding anything; the TextContext passed in is not kept.
 */
package app.editor.text;

import android.app.Dialog;
import android.view.View;

public class AddTextCancelListener implements View.OnClickListener {
    public final Dialog dialog;

    public AddTextCancelListener(TextContext owner, Dialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
