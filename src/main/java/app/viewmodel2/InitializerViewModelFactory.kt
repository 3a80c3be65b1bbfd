package app.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * [ViewModelProvider.Factory] that creates a [ViewModel] with the [ViewModelInitializer]
 * registered for its class.
 *
 * @param initializers initializers (a ViewModel class and a function that takes
 * [CreationExtras] and returns the ViewModel) used to create viewModels.
 */
@Suppress("UNCHECKED_CAST")
class InitializerViewModelFactory internal constructor(vararg val initializers: ViewModelInitializer<*>) :
    ViewModelProvider.Factory {
    /**
     * Creates a new ViewModel by matching the [modelClass] with a ViewModel in [initializers].
     *
     * @param modelClass Used to match ViewModels added in the initializers
     * @param extras Extras handed to the matching initializer
     * @return [ViewModel]
     * @throws IllegalArgumentException when there is no [ViewModel] that is added in initializers.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Initializers are registered by KClass, so the Java class is converted before lookup.
        val kClass = modelClass.kotlin
        // The first initializer whose key matches wins, so duplicates after it are never used.
        // With no match this throws IllegalArgumentException instead of returning null.
        val viewModel = initializers.find { it.key == kClass }?.initializer?.invoke(extras)
            ?: throw IllegalArgumentException("No initializer set for given class ${kClass.simpleName}")
        // Safe only if each initializer's key matches the type it builds.
        return viewModel as T
    }
}
