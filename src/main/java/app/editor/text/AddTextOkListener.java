/*
 * Handles OK in the add-text dialog by turning the typed text into a new centered TextSticker on
 * the shared sticker view and showing the text settings panel.
 */
package app.editor.text;

import android.app.Dialog;
import android.text.Layout;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.syriLin.PosterMaker.R;
import com.syrilin.postermaker.Main_Working.Main_Work;

import com.xiaopo.flying.logoSticker.TextSticker;

public class AddTextOkListener implements View.OnClickListener {
    public final EditText input;
    public final Dialog dialog;
    public final TextContext owner;

    public AddTextOkListener(TextContext owner, EditText input, Dialog dialog) {
        this.owner = owner;
        this.input = input;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        // TextUtils.isEmpty rejects only a zero-length string, so input of two spaces passes and
        // becomes a sticker of blank text. On rejection the dialog stays open.
        if (TextUtils.isEmpty(this.input.getText().toString())) {
            Toast.makeText(this.owner.context, "Please Type Some text", Toast.LENGTH_SHORT).show();
        } else {
            // A new sticker replaces currentTextSticker each time. It is added to stickerView only
            // after its text and alignment are set and resizeText() has run.
            Main_Work.currentTextSticker = new TextSticker(this.owner.context);
            Main_Work.currentTextSticker.setDrawable(ContextCompat.getDrawable(this.owner.context, R.drawable.sticker_transparent_background));
            Main_Work.currentTextSticker.text = this.input.getText().toString();
            Main_Work.currentTextSticker.alignment = Layout.Alignment.ALIGN_CENTER;
            Main_Work.currentTextSticker.resizeText();
            Main_Work.stickerView.addSticker(Main_Work.currentTextSticker);
            // Only the success branch reveals the settings panel and dismisses the dialog, so both
            // happen only once a sticker is on the view.
            Main_Work.textSettingLayout.setVisibility(View.VISIBLE);
            this.dialog.dismiss();
        }

    }
}
