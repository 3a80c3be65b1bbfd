package app.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/**
 * Pairs a [ViewModel] class with the [initializer] that creates it from [CreationExtras].
 */
class ViewModelInitializer<T : ViewModel>(
    val key: KClass<T>,
    val initializer: (CreationExtras) -> T
)
