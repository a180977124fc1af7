/*
 * Holds one grid item made of a thumbnail and a label drawn in a bundled font. Tapping the
 * thumbnail stores the item's position in Main_Work.aspectIndex and MainActivity.pendingIndex,
 * then opens the Main_Work activity.
 */
package app.holder;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syriLin.PosterMaker.R;
import com.syrilin.postermaker.MainActivity;
import com.syrilin.postermaker.Main_Working.Main_Work;

public class CreateItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

            public ImageView thumbnail;
            public TextView label;

            public CreateItemHolder(View itemView) {
                super(itemView);

                thumbnail=itemView.findViewById(R.id.create_item_img);
                thumbnail.setOnClickListener(this);
                label=itemView.findViewById(R.id.create_item_txt);
                // The font is read from assets each time a holder is created.
                Typeface face = Typeface.createFromAsset(itemView.getContext().getAssets(), "arcon.ttf");
                label.setTypeface(face);
            }

            @Override
            public void onClick(View view) {
                // getAdapterPosition() returns RecyclerView.NO_POSITION (-1) if the holder is not
                // bound to a position, and that value is stored as it is.
                Main_Work.aspectIndex=getAdapterPosition();
                if (view==thumbnail) {
                    MainActivity.pendingIndex=Main_Work.aspectIndex;
                    Intent intent =new Intent(view.getContext(), Main_Work.class);
                    view.getContext().startActivity(intent);
                }

            }


}
