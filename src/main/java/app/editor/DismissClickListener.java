/*
 * Closes the exit dialog of the given Main_Work when its view is clicked, and leaves the activity
 * open.
 */
package app.editor;

import android.view.View;

import com.syrilin.postermaker.Main_Working.Main_Work;

public class DismissClickListener implements View.OnClickListener {
    public final Main_Work work;

    public DismissClickListener(Main_Work work) {
        this.work = work;
    }

    public void onClick(View view) {
        this.work.exitDialog.dismiss();
    }
}
