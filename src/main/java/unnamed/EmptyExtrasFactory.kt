/*
 * Returns CreationExtras.Empty on every call.
 */
package unnamed

import androidx.lifecycle.viewmodel.CreationExtras

object EmptyExtrasFactory : () -> CreationExtras {
    override fun invoke(): CreationExtras = CreationExtras.Empty
}
