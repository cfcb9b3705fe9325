package unnamed

import androidx.lifecycle.Observer

/**
 * Hands each value of the observed LiveData to block. kind only tells the callers' observers apart.
 */
class LiveDataObserver(@Suppress("unused") private val kind: Int, private val block: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) = block(value)
}
