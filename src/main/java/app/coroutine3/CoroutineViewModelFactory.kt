/*
 * Provider factory that ignores the creation extras and builds each requested model class through
 * ViewUtilsBase.createViewModel, converting the KClass to a Java class first.
 */
package app.coroutine3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.collect.toJavaClass
import app.view.compat.ViewUtilsBase
import kotlin.reflect.KClass

object CoroutineViewModelFactory : ViewModelProvider.Factory {
    override fun <T: ViewModel>create(modelClass: KClass<T>, extras: CreationExtras): T {
        return ViewUtilsBase.createViewModel(toJavaClass(modelClass)) as T
    }
}
