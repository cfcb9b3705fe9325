package unnamed

import androidx.lifecycle.Observer

/** Hands each value of a LiveData to [body]. [kind] names the caller's use. */
class LiveDataObserver(val kind: Int, val body: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        body(value)
    }
}
