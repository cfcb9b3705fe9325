/*
 * Exposes the receiver's a() as a suspend extension and returns its result unchanged.
 */
package unnamed

import androidx.privacysandbox.ads.adservices.appsetid.AppSetIdManagerImplCommon

suspend fun AppSetIdManagerImplCommon.appSetIdContinuation(): Any? {
    return a()
}
