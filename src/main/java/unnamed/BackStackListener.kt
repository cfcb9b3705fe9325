/*
 * Each back stack change enables the header fragment's back-press callback only while its child
 * back stack is empty, and disables it otherwise; the start and commit hooks just call the
 * defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.preference.PreferenceHeaderFragmentCompat

class BackStackListener(val fragment: PreferenceHeaderFragmentCompat) : FragmentManager.OnBackStackChangedListener {

    override fun onBackStackChangeCommitted(fragment: Fragment, pop: Boolean) {
        super.onBackStackChangeCommitted(fragment, pop)
    }

    override fun onBackStackChangeStarted(fragment: Fragment, pop: Boolean) {
        super.onBackStackChangeStarted(fragment, pop)
    }

    /**
     * Requires onBackPressedCallback to be set before any change arrives, or the !! throws.
     */
    override fun onBackStackChanged() { fragment.onBackPressedCallback!!.isEnabled = fragment.childFragmentManager.backStackEntryCount == 0 }
}
