package unnamed;

import android.content.Context;

import com.melnovex.waqt_al_salaah.viewmodels.PrayerTimeViewModel;

/**
 * Runs on the view model's executor and hands the request to the main thread, where the
 * repository can show its loading dialog.
 */
public final class FetchPrayerTimesTask implements Runnable {
    public final PrayerTimeViewModel viewModel;
    public final String date;
    public final Context context;

    public FetchPrayerTimesTask(PrayerTimeViewModel viewModel, String date, Context context) {
        this.viewModel = viewModel;
        this.date = date;
        this.context = context;
    }

    @Override
    public void run() {
        viewModel.handler.post(() -> viewModel.repository.getPrayerTimesApiCall(context, date));
    }
}
