/*
 * A ViewModel that only exposes the SavedStateHandle it is built with.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class SavedStateViewModel(
    val savedStateHandle: SavedStateHandle
) : ViewModel()
