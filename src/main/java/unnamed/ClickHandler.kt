package unnamed

import android.view.View

/**
 * A click listener that captures nothing; the tasbih screen sets it on its name and round count,
 * which do nothing when tapped.
 */
class ClickHandler(private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
