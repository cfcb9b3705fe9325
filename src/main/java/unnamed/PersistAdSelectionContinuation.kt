/*
 * Suspending extension on the Ext10Impl companion that calls persistAdSelectionResult with the
 * given manager and request and returns its result.
 */
package unnamed

import androidx.privacysandbox.ads.adservices.adselection.AdSelectionManagerImplCommon
import androidx.privacysandbox.ads.adservices.adselection.PersistAdSelectionResultRequest

suspend fun AdSelectionManagerImplCommon.Ext10Impl.Companion.persistAdSelectionContinuation(
   adSelectionManager: android.adservices.adselection.AdSelectionManager,
   request: PersistAdSelectionResultRequest
): Any? {
   return this.persistAdSelectionResult(adSelectionManager, request)
}
