/*
 * Holds one template thumbnail. A tap downloads the full image from AppData.templates at the
 * holder's position, stores the bitmap in MainActivity.previewBitmap and then starts Main_Work, so
 * the editor opens only after a successful download.
 */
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

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class TemplateViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public ImageView thumbnail;
    /** Picasso holds a Target only weakly, so the holder keeps the one of its last tap. */
    public Target target;

    public TemplateViewHolder(View itemView) {
        super(itemView);
        thumbnail=itemView.findViewById(R.id.imageView);
        thumbnail.setOnClickListener(this);


    }

    @Override
    public void onClick(final View view) {
        if (view!=thumbnail)
            return;

        // A failed load and the prepare step both do nothing, so tapping an image that cannot be
        // fetched leaves the user on this screen.
        Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                // The bitmap is stored in the static field before the editor is started, so it is
                // in place when Main_Work opens.
                MainActivity.previewBitmap=bitmap;
                view.getContext().startActivity(new Intent(view.getContext(), Main_Work.class));
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {

            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

            }
        };
        this.target = target;
        //This call back will decide this image downloaded or not
        Picasso.with(view.getContext()).load(AppData.templates.get(getAdapterPosition())).into(target);

    }

}
