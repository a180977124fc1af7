/*
 * Saving happens in three steps. The constructor draws the poster layout into an ARGB bitmap of
 * the view's current size, doInBackground writes that bitmap as a PNG to a new file in folder(),
 * and onPostExecute picks its toast by whether a file came back.
 */
package app.poster.core.save;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes the poster as a PNG into the saved-work folder. The poster is drawn into a bitmap when the
 * task is built, because the editor clears its canvas right after execute().
 */
public class SaveTask extends AsyncTask<Object, Object, File> {

    public Bitmap poster;
    public Context context;

    public SaveTask(View posterLayout, Context context) {
        this.context = context;
        // The view must already be laid out, because createBitmap rejects a width or height of
        // zero.
        this.poster = Bitmap.createBitmap(posterLayout.getWidth(), posterLayout.getHeight(), Bitmap.Config.ARGB_8888);
        posterLayout.draw(new Canvas(poster));
    }

    /** The folder that holds the saved posters. */
    public static File folder() {
        return new File(Environment.getExternalStorageDirectory(), "PosterMaker");
    }

    @Override
    public File doInBackground(Object... params) {
        try {
            File folder = folder();
            // mkdirs creates the folder on the first save and does nothing when it already exists.
            folder.mkdirs();
            // createTempFile puts a unique part between "Poster_" and ".png" and creates a file
            // that did not exist before, so saves do not overwrite each other.
            File file = File.createTempFile("Poster_", ".png", folder);
            try (FileOutputStream out = new FileOutputStream(file)) {
                poster.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            // A null result makes onPostExecute show the not-saved message.
            return null;
        }
    }

    @Override
    public void onPostExecute(File file) {
        Toast.makeText(context, file != null ? "Poster Saved" : "Poster Not Saved", Toast.LENGTH_SHORT).show();
    }
}
