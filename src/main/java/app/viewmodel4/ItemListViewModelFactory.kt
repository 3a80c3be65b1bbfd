/*
 * Builds ItemListViewModel from a fixed source list for ViewModelProvider.
 */
package app.viewmodel4

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ItemListViewModelFactory(
    private val values: List<ItemSource>
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Also accepts any supertype of ItemListViewModel, such as ViewModel itself.
        if (modelClass.isAssignableFrom(ItemListViewModel::class.java)) {
            return ItemListViewModel(values) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
