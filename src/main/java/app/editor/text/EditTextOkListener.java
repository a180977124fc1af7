/*
 * Writes the edited text back into the selected text sticker, resizes it, redraws the sticker view
 * and then closes the dialog.
 */
package app.editor.text;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.syrilin.postermaker.Main_Working.Main_Work;

import com.xiaopo.flying.logoSticker.TextSticker;

public class EditTextOkListener implements View.OnClickListener {
    public final EditText input;
    public final Dialog dialog;
    public final TextContext owner;

    public EditTextOkListener(TextContext owner, EditText input, Dialog dialog) {
        this.owner = owner;
        this.input = input;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        // Empty input shows a toast and keeps the dialog open, and the sticker keeps its old text.
        if (TextUtils.isEmpty(this.input.getText().toString())) {
            Toast.makeText(this.owner.context, "Please Type Some text", Toast.LENGTH_SHORT).show();
        } else {
            // The cast requires the selected sticker to be a TextSticker; any other selection throws
            // ClassCastException.
            Main_Work.currentTextSticker = (TextSticker) Main_Work.stickerView.getCurrentSticker();
            Main_Work.currentTextSticker.text = this.input.getText().toString();
            // resizeText() runs after the text changes and before the sticker is passed to
            // stickerView.replace, the same order used when a sticker is added.
            Main_Work.currentTextSticker.resizeText();
            Main_Work.stickerView.replace(Main_Work.currentTextSticker);
            Main_Work.stickerView.invalidate();
            this.dialog.dismiss();
        }

    }
}
