/*
 * Hosts the text-to-image flow. It obtains the view model for the mode and collects its state. It
 * routes each emitted effect to handleTextToImageEffect together with navigation, context,
 * callbacks and a progress flag. Nested screens read the view model and mode through composition
 * locals provided around the navigation host, which also sets the layout direction. When the
 * progress flag is set, a Label is composed after the host.
 */
package app.texttoimage.ui2

import android.text.TextUtils
import android.view.View
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.compose.rememberNavController
import app.common.collectState
import app.locale.currentLocale
import app.navigation.api.AuthNavigation
import app.navigation.api.RedwoodNavigation
import app.screen.LocalScreenController
import app.sideeffects.EffectHandler
import app.texttoimage.effects.handleTextToImageEffect
import app.texttoimage.navigation.TextToImageNavHost
import app.texttoimage.viewmodel.TextToImageViewModel
import com.lanrovo.feature.texttoimage.model.TextToImageMode
import compose.label.Label
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf

/** View model shared with the screens nested in the text-to-image flow. */
val LocalTextToImageViewModel = staticCompositionLocalOf<TextToImageViewModel> {
    // Throws at read time when no provider encloses the caller, so nested screens must sit inside
    // TextToImageContent.
    error("LocalTextToImageViewModel not provided")
}

/** Mode shared with the screens nested in the text-to-image flow. */
val LocalTextToImageMode = staticCompositionLocalOf<TextToImageMode> {
    error("LocalTextToImageMode not provided")
}

/**
 * The default model is resolved through Koin with the mode as a parameter, so callers may pass
 * their own instead.
 */
@Composable
fun TextToImageContent(
    modifier: Modifier = Modifier,
    mode: TextToImageMode,
    setTextToImageResult: (CreationScreen.NavArguments) -> Unit,
    closeImageGenerationFlow: () -> Unit,
    model: TextToImageViewModel = koinViewModel { parametersOf(mode) }
) {
    val state = model.state.collectState()
    // Navigation controller for this flow, shared by effect handling and the navigation host.
    val navController = rememberNavController()
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    // Survives configuration changes; effect handling receives it and may switch it.
    val showProgress = rememberSaveable { mutableStateOf(false) }
    val authNavigation = koinInject<AuthNavigation>()
    val context = LocalContext.current
    val redwoodNavigation = koinInject<RedwoodNavigation>()
    val screenController = LocalScreenController.current
    // Effect handling gets every dependency it might act on, since it runs outside this
    // composable's body.
    EffectHandler(model.effect) { effect ->
        handleTextToImageEffect(
            effect,
            navController,
            redwoodNavigation,
            context,
            closeImageGenerationFlow,
            setTextToImageResult,
            screenController,
            authNavigation,
            showProgress,
        )
    }
    // The locals must wrap the host so every nested screen can read them.
    CompositionLocalProvider(
        LocalTextToImageViewModel provides model,
        LocalTextToImageMode provides mode,
        // Layout direction follows the current locale
        LocalLayoutDirection provides if (
            TextUtils.getLayoutDirectionFromLocale(currentLocale()) == View.LAYOUT_DIRECTION_RTL
        ) {
            // For example, a right-to-left locale gives Rtl; any other result from the locale
            // check, including an unknown direction, gives Ltr.
            LayoutDirection.Rtl
        } else {
            LayoutDirection.Ltr
        },
    ) {
        TextToImageNavHost(modifier, navController, mode, backDispatcher, authNavigation, context, state)
    }
    if (showProgress.value) {
        Label()
    }
}
