/*
 * Opens a dialog to change the text of the selected text sticker. The dialog's input starts with
 * the sticker's current text. Its OK button goes to EditTextOkListener, which writes the text
 * back, and its cancel button goes to EditTextCancelListener. The selected sticker is checked
 * first, so the dialog never opens for any other sticker type.
 */
package app.editor.text;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.syriLin.PosterMaker.R;
import com.syrilin.postermaker.Main_Working.Main_Work;

import com.xiaopo.flying.logoSticker.TextSticker;

public class EditTextClickListener implements View.OnClickListener {
    public final TextStyle state;

    public EditTextClickListener(TextStyle state) {
        this.state = state;
    }

    public void onClick(View view) {
        // With no text sticker selected there is nothing to edit: a toast shows and no dialog opens.
        if (!(Main_Work.stickerView.getCurrentSticker() instanceof TextSticker)) {
            Toast.makeText(this.state.context, "Text Not Selected", Toast.LENGTH_SHORT).show();
            return;
        }
        // A fresh TextContext wraps the style's context and is shared by the dialog and both
        // button listeners.
        TextContext textContext = new TextContext(this.state.context);
        Dialog dialog = new Dialog(textContext.context, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(R.layout.dialog);
        EditText input = dialog.findViewById(R.id.editText);
        // The check above makes sure the selected sticker is a TextSticker, so the cast holds. The dialog starts
        // from that sticker's current text.
        Main_Work.currentTextSticker = (TextSticker)Main_Work.stickerView.getCurrentSticker();
        input.setText(Main_Work.currentTextSticker.text);
        Button okButton = dialog.findViewById(R.id.button2);
        Button cancelButton = dialog.findViewById(R.id.button);
        okButton.setOnClickListener(new EditTextOkListener(textContext, input, dialog));
        cancelButton.setOnClickListener(new EditTextCancelListener(textContext, dialog));
        // Touches outside the dialog do not dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        // Keeps the keyboard from opening on its own when the dialog shows.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent window background lets the layout's own drawing show across the full
        // width.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }
}
