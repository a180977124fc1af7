package app.template;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.syriLin.PosterMaker.R;
import com.syrilin.postermaker.MainActivity;
import com.syrilin.postermaker.Main_Working.Main_Work;

import app.util.AppData;

import d.i.a.c0;
import d.i.a.t;

public class TemplateViewHolder extends RecyclerView.d0 implements View.OnClickListener {

    public ImageView thumbnail;

    public TemplateViewHolder(View itemView) {
        super(itemView);
        thumbnail=(ImageView)itemView.findViewById(R.id.imageView);
        thumbnail.setOnClickListener(this);


    }

    @Override
    public void onClick(final View view) {
        if (view!=thumbnail)
            return;

        // The bitmap goes through a static field, so only the most recent one is kept. The other
        // two callbacks are empty, so a failed load opens nothing and shows no message.
        c0 target = new c0() {
            @Override
            public void a(Bitmap bitmap, t.c_2 from) {
                MainActivity.previewBitmap=bitmap;
                view.getContext().startActivity(new Intent(view.getContext(), Main_Work.class));
            }

            @Override
            public void a(Drawable errorDrawable) {

            }

            @Override
            public void b(Drawable placeHolderDrawable) {

            }
        };
        //This call back will decide this image downloaded or not
        t.a(view.getContext()).a(AppData.imageUrls.get(c())).a(target);

    }

}
