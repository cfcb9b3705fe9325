/*
 * Suspends while the holder's adSelectionManager reports an ad impression for request; a null
 * manager throws NullPointerException before anything is reported.
 */
package unnamed

import androidx.privacysandbox.ads.adservices.adselection.AdSelectionManager
import androidx.privacysandbox.ads.adservices.adselection.ReportImpressionRequest

suspend fun AdSelectionServiceHolder.reportImpressionCoroutine(request: ReportImpressionRequest) {
    val awaitAndThrow: AdSelectionManager = adSelectionManager!!
    awaitAndThrow.reportImpression(request)
}
