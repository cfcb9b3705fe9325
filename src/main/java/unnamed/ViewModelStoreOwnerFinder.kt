/*
 * Reads the view's view-tree ViewModelStoreOwner tag, returning null when absent or of another
 * type.
 */
package unnamed

import android.view.View
import androidx.lifecycle.ViewModelStoreOwner

object ViewModelStoreOwnerFinder : (View) -> ViewModelStoreOwner? {
    override fun invoke(view: View): ViewModelStoreOwner? = view.getTag(androidx.lifecycle.viewmodel.R.id.view_tree_view_model_store_owner) as? ViewModelStoreOwner
}
