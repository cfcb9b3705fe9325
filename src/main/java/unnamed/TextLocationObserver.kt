package unnamed

import android.widget.TextView
import com.melnovex.waqt_al_salaah.fragments.HomeFragmentV3

/** Shows the place name the home view model emits in [textView]. */
class TextLocationObserver(
    val kind: Int,
    val textView: TextView,
    val fragment: HomeFragmentV3
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        textView.text = p1 as String?
    }
}
