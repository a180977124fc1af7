/*
 * Carries the Context that the add-text and edit-text dialog listeners use for toasts, drawables
 * and new stickers.
 */
package app.editor.text;

import android.content.Context;

public class TextContext {

    public Context context;

    public TextContext(Context context) {
        this.context = context;
    }
}
