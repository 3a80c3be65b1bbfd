package app.toolbox.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.viewmodel.resolveViewModel

/**
 * The tool pages' view models (moved out of the merged app.editor.ScopedResolver, its cases for
 * the tool pages: 8 opacity, 9 size, 10 speed): the page's model from Koin, kept by the page,
 * with the page's parameters (the timeline item's id). The size page's case kept its model in the
 * host's store, where a second text's page got the first text's model; it is kept by the page as
 * the others are.
 */
class ToolViewModelResolver<T>(
    val developerInfo: Fragment,
    val initialValue: () -> Any?,
    val stringValue: () -> Any?,
    val flagValue: Int,
) : () -> T {
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    override fun invoke(): T {
        val fragment = initialValue() as Fragment
        val parameters = stringValue() as ParametersHolder
        val viewModelClass = when (flagValue) {
            8 -> OpacityViewModel::class
            9 -> SizeViewModel::class
            else -> SpeedViewModel::class
        }
        @Suppress("UNCHECKED_CAST")
        return resolveViewModel(
            viewModelClass, fragment.viewModelStore, null, developerInfo.defaultViewModelCreationExtras,
            null, developerInfo.getKoin().scopeRegistry.rootScope, { parameters },
        ) as T
    }
}

/** The page whose store keeps its model (the merged app.compose.lambdas.ScreenProvider's tool pages' cases). */
class ToolPageProvider(val kind: Int, val target: Fragment) : () -> Any? {
    override fun invoke(): Any? = target
}

/** The page's parameters: the timeline item's id (the merged app.animate.ui.ValueProvider's cases). */
class ToolIdParameters(val value: Int, val variant: Int) : () -> Any? {
    override fun invoke(): Any? = parametersOf(value)
}
