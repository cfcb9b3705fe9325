/*
 * Holds the views of one prayer list row. They are looked up once by id when the holder is
 * created, so binding code can reuse them. Subclasses such as NaflPrayerViewHolder call this
 * constructor and then find their own extra views.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import com.melnovex.waqt_al_salaah.R;

/**
 * Row of the prayer list (list_item_prayer_list): name, time, alarm bell and divider.
 */
public class PrayerViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final TextView timeView;
    public final AppCompatImageButton alarmButton;
    public final View dividerView;

    public PrayerViewHolder(View view) {
        super(view);
        titleView = view.findViewById(R.id.tvName);
        timeView = view.findViewById(R.id.tvTime);
        alarmButton = view.findViewById(R.id.ibPrayerNotification);
        dividerView = view.findViewById(R.id.viewLineSeparator);
    }
}
