/*
 * Hosts the text-to-image UI. It gets a TextToImageViewModel from Koin with the mode as a
 * parameter, collects its state, and sends its one-off actions through textToImageActions. Those
 * actions write into two local states that this composable renders: a low-credits dialog and a
 * full-screen loader. The view model and mode reach the nav host's screens through composition
 * locals rather than parameters.
 */
package app.texttoimage

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.rememberNavController
import app.credits.LowCreditsDialog
import app.credits.LowCreditsDialogState
import app.dialog.LocalDialogQueue
import app.dispatch.CreditsLauncher
import app.dispatch.EditorLauncher
import app.dispatch.PaywallLauncher
import app.texttoimage2.TextToImageViewModel
import app.texttoimage3.SelectedVideoItem
import app.ui.effects.CollectActions
import app.ui.loader.FullScreenLoader
import app.ui.state.collectAsValue
import com.lanrovo.feature.texttoimage.model.TextToImageMode
import app.collect.y_2
import k3.j1
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf

/**
 * There is no default value, so reading this local outside a provider throws. TextToImageContent
 * provides it around the nav host.
 */
val LocalFirstState = staticCompositionLocalOf<TextToImageViewModel> { error("No TextToImageViewModel provided") }
/**
 * Also has no default, and is provided with the same mode that keys the view model.
 */
val LocalPageState = staticCompositionLocalOf<TextToImageMode> { error("No TextToImageMode provided") }

/**
 * The mode is passed both to Koin for building the default view model and down to the nav host.
 */
@Composable
fun TextToImageContent(
    modifier: Modifier = Modifier,
    mode: TextToImageMode,
    setTextToImageResult: (TextToImageGenerationResultData) -> Unit,
    closeImageGenerationFlow: () -> Unit,
    onAnimate: ((List<SelectedVideoItem>) -> Unit)?,
    viewModel: TextToImageViewModel = koinViewModel(parameters = { parametersOf(mode) }),
) {
    val state = viewModel.state.collectAsValue()
    val navController = rememberNavController()
    val onBackPressedDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    // The loader flag is saveable, so it survives activity recreation. The low-credits state below
    // uses plain remember and is lost on recreation.
    val showLoader = rememberSaveable { mutableStateOf(false) }
    val creditsLauncher: CreditsLauncher = koinInject()
    val context = LocalContext.current
    val paywallLauncher: PaywallLauncher = koinInject()
    val editorLauncher: EditorLauncher = koinInject()
    val dialogQueue = LocalDialogQueue.current
    val lowCreditsState = remember { mutableStateOf<LowCreditsDialogState?>(null) }

    // The handler is rebuilt whenever any key changes, so callers passing new lambda instances on
    // each recomposition cause a rebuild. lowCreditsState needs no key because its holder is
    // remembered once.
    val onAction = remember(
        navController,
        paywallLauncher,
        context,
        closeImageGenerationFlow,
        onAnimate,
        setTextToImageResult,
        dialogQueue,
        showLoader,
        creditsLauncher,
        editorLauncher,
        viewModel,
    ) {
        textToImageActions(
            navController,
            paywallLauncher,
            context,
            closeImageGenerationFlow,
            onAnimate,
            setTextToImageResult,
            dialogQueue,
            creditsLauncher,
            editorLauncher,
            lowCreditsState,
            viewModel,
            showLoader,
        )
    }
    // View-model actions reach textToImageActions only through this collector, using the current
    // onAction.
    CollectActions(viewModel.actions, onAction = onAction)

    val lowCredits = lowCreditsState.value
    // The dialog shows while the state is non-null. Button clicks go to the view model, and only
    // dismissal clears the state here.
    if (lowCredits != null) {
        LowCreditsDialog(
            lowCredits,
            { button -> viewModel.onLowCreditsButtonClick(button) },
            { lowCreditsState.value = null },
        )
    }

    // The locals are provided only around TextToImageNavHost. The dialog and loader above and
    // below it cannot read them.
    CompositionLocalProvider(
        LocalFirstState provides viewModel,
        LocalPageState provides mode,
        j1.n provides y_2.t(y_2.o()),
    ) {
        TextToImageNavHost(
            modifier,
            navController,
            mode,
            onBackPressedDispatcher,
            creditsLauncher,
            context,
            state,
            viewModel,
        )
    }

    // The loader is only ever turned on through the ShowLoader action, and nothing in this
    // composable turns it off.
    if (showLoader.value) {
        FullScreenLoader()
    }
}
