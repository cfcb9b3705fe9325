package unnamed

import android.util.Log

/** Debug log of a list row's click: the message is followed by the row's position. */
object LogHelper {
    fun log(position: Int, msg: String, tag: String) {
        Log.d(tag, msg + position)
    }
}
