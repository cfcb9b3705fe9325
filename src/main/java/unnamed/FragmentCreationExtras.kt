/*
 * Supplies the fragment's default view-model creation extras on demand; both variant branches
 * return the same value, so variant never changes the result.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class FragmentCreationExtras(
    private val fragment: Fragment,
    private val variant: Int
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return when (variant) {
            0 -> fragment.defaultViewModelCreationExtras
            else -> fragment.defaultViewModelCreationExtras
        }
    }
}
