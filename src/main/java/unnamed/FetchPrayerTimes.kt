package unnamed

import android.content.Context
import com.melnovex.waqt_al_salaah.viewmodels.HomeViewModel

/** The network step of the home load: asks the server through the view model's repository. */
fun fetchPrayerTimes(context: Context, viewModel: HomeViewModel, date: String) {
    viewModel.prayerTimesRepository?.getPrayerTimesApiCall(context, date)
}
