package unnamed

import android.view.View
import androidx.navigation.Navigation
import com.melnovex.waqt_al_salaah.R

/**
 * Home cards: 1 (next prayer) opens the prayer times screen, 0 (Sehri/Iftar) the Sehri/Iftar
 * timetable, through the navigation host the clicked view sits in.
 */
class ClickListener(val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        Navigation.findNavController(view)
            .navigate(if (kind == 1) R.id.navigation_prayer_time else R.id.nav_suhoor_iftar)
    }
}
