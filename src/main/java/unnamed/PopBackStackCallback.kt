/*
 * Both flags are shared Ref holders, so the code that built this callback sees them set to true.
 * The entry, inclusive and savedState are then passed on to navController.o.
 */
package unnamed

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import kotlin.collections.ArrayDeque
import kotlin.jvm.internal.Ref

internal class PopBackStackCallback(
    private val popped: Ref.BooleanRef,
    private val isSuccessfullyPopped: Ref.BooleanRef,
    private val navController: NavController,
    private val inclusive: Boolean,
    private val savedState: ArrayDeque<NavBackStackEntry>
) : (NavBackStackEntry) -> Unit {
    override fun invoke(entry: NavBackStackEntry) {
        popped.element = true
        isSuccessfullyPopped.element = true
        navController.o(entry, inclusive, savedState)
    }

}
