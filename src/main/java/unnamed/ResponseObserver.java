/*
 * Observes a month of Sehri and Iftar data and rebuilds SehriIftarTimeFragment's list from it. It
 * finds today's entry by matching its readable date and stores that day on the fragment. It then
 * replaces timeItems, sets a new adapter and scrolls the list to today.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.melnovex.waqt_al_salaah.adapters.SuhootIftarListAdapter;
import com.melnovex.waqt_al_salaah.fragments.SehriIftarTimeFragment;
import com.melnovex.waqt_al_salaah.models_prayer_response.Data;
import com.melnovex.waqt_al_salaah.models_prayer_response.ResponseShuhoorIftar;
import com.melnovex.waqt_al_salaah.utils.VariousTask;

import kotlin.Unit;

/**
 * Shows the Sehri and Iftar times of the month in SehriIftarTimeFragment's list, scrolled to today,
 * and keeps today's times for the alarms.
 */
public final class ResponseObserver implements Observer<ResponseShuhoorIftar> {
    public final int kind;
    public final SehriIftarTimeFragment fragment;

    public ResponseObserver(int kind, SehriIftarTimeFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(ResponseShuhoorIftar response) {
        // A null response, null data or null binding drops the update, and the data is not kept
        // for later.
        if (response == null || response.getData() == null || fragment.binding == null) return;
        String today = VariousTask.INSTANCE.getDateToday("dd MMM yyyy");
        // If no entry's readable date equals today in the dd MMM yyyy form, the position stays 0
        // and prayerData keeps its earlier value. If several entries match, the last one wins,
        // because the loop does not stop at the first.
        int todayPosition = 0;
        for (int i = 0; i < response.getData().size(); i++) {
            Data day = response.getData().get(i);
            if (today.equals(day.getDate().getReadable())) {
                fragment.prayerData = day;
                todayPosition = i;
            }
        }
        fragment.timeItems.clear();
        fragment.timeItems.addAll(response.getData());
        fragment.adapter = new SuhootIftarListAdapter(fragment.sourceName,
                VariousTask.INSTANCE.isDarkTheme(fragment.activity, fragment.themeMode),
                fragment.requireContext(), response.getData(), position -> Unit.INSTANCE);
        fragment.binding.rvNaflPrayerList.setAdapter(fragment.adapter);
        fragment.binding.rvNaflPrayerList.scrollToPosition(todayPosition);
    }
}
