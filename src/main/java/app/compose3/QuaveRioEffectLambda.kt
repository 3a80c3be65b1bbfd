/*
 * Reacts to one-shot effects from a screen's effect stream by logging, signing in, navigating,
 * setting a result, downloading, opening video, playing or showing a snackbar. Two public
 * constructors fill the private one: the first sets kind 0 and puts auth navigation, navigator,
 * nav controller and result setter in arg0 to arg3. The second sets kind 1, leaves arg0 null and
 * puts the download view model, videos view model and snackbar host in arg1 to arg3. invoke casts
 * effect and each arg by slot position, so the slots only fit the constructor that set kind.
 */
package app.compose3

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavHostController
import app.actions.ExternalActions
import app.navigation.api.AuthNavigation
import app.messages.ShowMessageTask
import app.myvideos.DownloadViewModel
import app.navigation3.AuthNavigator
import app.player.PlayerTask
import app.tasks.DownloadTask
import app.tasks.VideoTask
import app.ui.support.AppUtils
import app.ui.support.QuaveRioEffect
import app.videolist.VideoListEffect
import app.videos.VideosViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Effect handler shared by two screens; [kind] 0 handles [QuaveRioEffect],
 * any other kind handles [VideoListEffect].
 */
class QuaveRioEffectLambda private constructor(
    private val kind: Int,
    private val context: Context,
    private val action: () -> Unit,
    private val externalActions: ExternalActions,
    private val arg0: Any?,
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?,
) : suspend CoroutineScope.(Any?) -> Unit {

    /**
     * Argument order differs from slot order; authNavigation goes to arg0 and setQuaveRioResult to
     * arg3.
     */
    constructor(
        authNavigation: AuthNavigation,
        context: Context,
        closeQuaveRioFlow: () -> Unit,
        externalActions: ExternalActions,
        authNavigator: AuthNavigator,
        navController: NavHostController,
        setQuaveRioResult: (String) -> Unit,
    ) : this(
        0,
        context,
        closeQuaveRioFlow,
        externalActions,
        authNavigation,
        authNavigator,
        navController,
        setQuaveRioResult,
    )

    /**
     * arg0 is left null because the kind 1 branch never reads it.
     */
    constructor(
        onClose: () -> Unit,
        downloadViewModel: DownloadViewModel,
        videosViewModel: VideosViewModel,
        snackbarHostState: SnackbarHostState,
        context: Context,
        externalActions: ExternalActions,
    ) : this(
        1,
        context,
        onClose,
        externalActions,
        null,
        downloadViewModel,
        videosViewModel,
        snackbarHostState,
    )

    /**
     * An effect of the wrong sealed type for kind throws ClassCastException before any branch
     * runs.
     */
    override suspend fun invoke(scope: CoroutineScope, effect: Any?) {
        when (kind) {
            0 -> when (val e = effect as QuaveRioEffect) {
                is QuaveRioEffect.Close -> {
                    (arg0 as AuthNavigation).logPreviewImageSignUp(context, e.id)
                    // The sign-up is logged with the effect's id before the flow is closed.
                    action()
                }
                QuaveRioEffect.Login -> {
                    (arg1 as AuthNavigator).launchAuth(context)
                }
                QuaveRioEffect.Refill -> {
                    AppUtils.navigateToMelnoVex(arg2 as NavHostController)
                }
                is QuaveRioEffect.Result -> {
                    @Suppress("UNCHECKED_CAST")
                    val setResult = arg3 as (String) -> Unit
                    // The result is delivered before action closes the flow, so the receiver gets
                    // it first.
                    setResult(e.result)
                    action()
                }
            }
            else -> when (val e = effect as VideoListEffect) {
                VideoListEffect.Close -> {
                    action()
                }
                VideoListEffect.ShowMessage -> {
                    // Launched on the collector's scope, so the message task is cancelled with
                    // that scope, unlike the download and open-video tasks on view model scopes.
                    scope.launch(block = ShowMessageTask(arg3 as SnackbarHostState, context, 1))
                }
                is VideoListEffect.Download -> {
                    val viewModel = arg1 as DownloadViewModel
                    viewModel.scope.launch(block = DownloadTask(viewModel, e.items, 27))
                }
                is VideoListEffect.OpenVideo -> {
                    val viewModel = arg2 as VideosViewModel
                    viewModel.scope.launch(block = VideoTask(viewModel, e.id, 7))
                    // action runs right after launch, without waiting for VideoTask to finish.
                    action()
                }
                is VideoListEffect.Play -> {
                    // The whole Play effect goes to PlayerTask along with the external actions and
                    // context.
                    scope.launch(block = PlayerTask(externalActions, e, context, 13))
                }
            }
        }
    }
}
