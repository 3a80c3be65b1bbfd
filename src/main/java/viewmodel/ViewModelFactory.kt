/*
 * Lifecycle factory that turns the requested view model's Kotlin class into a Java class and
 * leaves construction to MediaUiUtils.newViewModelInstance.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.media.compose.MediaUiUtils
import app.ui.support.AppUtils
import kotlin.reflect.KClass

internal object ViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(
        modelClass: KClass<T>,
        extras: CreationExtras,
    ): T = MediaUiUtils.newViewModelInstance(AppUtils.toJavaClass(modelClass))
}
