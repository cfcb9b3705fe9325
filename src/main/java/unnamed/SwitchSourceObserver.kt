/*
 * Switches a MediatorLiveData between sources by mapping each value to a LiveData. Only a mapping
 * that differs from the source held in the shared ObjectRef detaches the old source and attaches
 * the new one.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Ref

class SwitchSourceObserver(
    private val transform: (Any?) -> LiveData<Any?>?,
    private val source: Ref.ObjectRef<LiveData<Any?>?>,
    private val result: MediatorLiveData<Any?>
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val data = transform(value)
        val element = source.element
        if (element != data) {
            if (element != null) {
                result.removeSource(element)
            }
            source.element = data
            // A null mapping leaves the mediator with no source until a later value maps to one.
            if (data != null) {
                result.addSource(data, FunctionObserver(ValueForwarder(result, 1)))
            }
        }
    }
}
