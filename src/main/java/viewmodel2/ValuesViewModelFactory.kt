/*
 * Builds ValuesViewModel instances from a list of values.
 */
package viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ValuesViewModelFactory(val values : List<Any>) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This accepts ValuesViewModel or any supertype of it; any other class throws.
        if (modelClass.isAssignableFrom(ValuesViewModel::class.java)) {
            // The element types are not checked here; a wrong element fails later in toItemList.
            @Suppress("UNCHECKED_CAST")
            return ValuesViewModel(values as List<AudioType>) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
