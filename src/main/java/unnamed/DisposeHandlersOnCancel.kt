/*
 * On cancellation, with any cause, disposes each node's handle in array order through disposeAll.
 */
package unnamed

import kotlinx.coroutines.CancelHandler

class DisposeHandlersOnCancel(
    val handles: Array<out DisposableNode>
) : CancelHandler() {

    fun disposeAll() {
        val array = handles
        val length = array.size
        var i = 0
        while (i < length) {
            // A null handle throws here, so later nodes in the array are left undisposed.
            array[i].handle?.dispose() ?: throw UninitializedPropertyAccessException("lateinit property handle has not been initialized")
            i++
        }
    }

    override fun invoke(cause: Throwable?) {
        disposeAll()
    }

    override fun toString(): String = "DisposeHandlersOnCancel[$handles]"
}
