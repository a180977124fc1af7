/*
 * When the activity is created, lists the files in SaveTask's folder and shows them in a
 * three-column grid through an anonymous ItemAdapter that decodes each file into its cell. Picks
 * do nothing. The folder is read only here, so a poster saved later appears only when the activity
 * is created again.
 */
package com.syrilin.postermaker.SavedWork;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syriLin.PosterMaker.R;

import java.io.File;
import java.util.Arrays;

import app.poster.core.editor.ItemAdapter;
import app.poster.core.save.SaveTask;

/**
 * Shows the posters that the editor saved, as a grid of images.
 */
public class SaveWork extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_work);
        File[] posters = SaveTask.folder().listFiles();
        // listFiles returns null when the folder is missing or cannot be read, as before the first
        // save; an empty array keeps the grid empty instead of failing.
        if (posters == null) {
            posters = new File[0];
        }
        // File compares by path, so the posters are ordered by file name.
        Arrays.sort(posters);
        RecyclerView recyclerView = findViewById(R.id.saved_recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(new ItemAdapter<File>(Arrays.asList(posters), R.layout.main_template_item) {
            @Override
            public void show(View view, File poster) {
                ((ImageView) view).setImageBitmap(BitmapFactory.decodeFile(poster.getPath()));
            }

            @Override
            public void pick(File poster) {
            }
        });
    }
}
