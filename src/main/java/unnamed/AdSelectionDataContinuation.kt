/*
 * Holds the suspended state of the companion's getAdSelectionData call. When resumed, it records
 * the outcome, flags the label and calls that function again with this object, so the call can
 * pick up from the step it had reached.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.privacysandbox.ads.adservices.adselection.AdSelectionManagerImplCommon
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class AdSelectionDataContinuation(
        @JvmField val companion: AdSelectionManagerImplCommon.Ext10Impl.Companion,
        completion: Continuation<Any?>?
): ContinuationImpl(completion) {
    /**
     * Holds a value the suspended call keeps across suspension; this class only stores it.
     */
    @JvmField var savedState: Any? = null
    var result: Result<Any?> = Result.success(null)
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks that the call is being resumed.
        this.label = label or Int.MIN_VALUE
        // Passes this continuation to the suspending call explicitly.
        @Suppress("UNCHECKED_CAST")
        val getAdSelectionData = companion::getAdSelectionData as (Any?, Any?, Continuation<Any?>) -> Any?
        return getAdSelectionData(null, null, this)
    }
}
