/*
 * Builds a ViewModel by finding, among the given initializers, the one whose class equals the
 * requested class and calling it with the extras.
 */
package app.viewmodel7

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

internal class InitializerViewModelFactory(
    vararg initializers: ViewModelInitializer<*>
) : ViewModelProvider.Factory {
    private val initializers = initializers

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val key = modelClass.kotlin

        // Find an initializer with a matching key
        return initializers.find { it.clazz == key }?.initializer?.invoke(extras) as T?
            ?: throw IllegalArgumentException(
                "No initializer set for given class ${key.simpleName}"
            )
    }
}
