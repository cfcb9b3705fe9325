package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnovex.waqt_al_salaah.R;

/**
 * Row of the clock picker (list_item_clock): the clock face image.
 */
public class ClockViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public ClockViewHolder(View view) {
        super(view);
        imageView = view.findViewById(R.id.image);
    }
}
