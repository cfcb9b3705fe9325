package unnamed;

import android.view.View;

/**
 * Row of the nafl prayer list (list_item_nfl_prayer_list): the prayer row and the whole row's
 * layout, which takes its own taps.
 */
public class NaflPrayerViewHolder extends PrayerViewHolder {
    public final View itemLayout;

    public NaflPrayerViewHolder(View view) {
        super(view);
        itemLayout = view.findViewById(com.melnovex.waqt_al_salaah.R.id.llWatchlistItem);
    }
}
