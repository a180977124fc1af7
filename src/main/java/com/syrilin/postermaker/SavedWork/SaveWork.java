package com.syrilin.postermaker.SavedWork;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syriLin.PosterMaker.R;

import java.io.File;
import java.util.Arrays;

import app.poster.core.save.SaveTask;

/**
 * Shows the posters that the editor saved, as a grid of images.
 */
public class SaveWork extends AppCompatActivity {

    public File[] posters;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_work);
        posters = SaveTask.folder().listFiles();
        if (posters == null) {
            posters = new File[0];
        }
        Arrays.sort(posters);
        RecyclerView recyclerView = findViewById(R.id.saved_recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_template_item, parent, false);
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((ImageView) holder.itemView).setImageBitmap(BitmapFactory.decodeFile(posters[position].getPath()));
            }

            @Override
            public int getItemCount() {
                return posters.length;
            }
        });
    }
}
