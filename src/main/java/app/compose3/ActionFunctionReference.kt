/*
 * Runs one parameterless action, picked by kind, against a screen's view model or a
 * NavHostController. The constructor passes its reference details up to a_2 and keeps only kind
 * for invoke. Some kinds call a view model method directly, others start a task object on the view
 * model's scope, and the rest move the navigation controller. Each branch casts g to the type that
 * kind expects, so a receiver of another type throws ClassCastException.
 */
package app.compose3

import androidx.navigation.NavHostController
import mivovia.sync.JalroBexViewModel
import app.auth.AuthViewModel
import app.dialogs.DialogViewModel
import app.editor.EditorViewModel
import app.home.TemplatesViewModel
import app.imagepreview.PreviewImageScreenViewModel
import app.player.PlayerViewModel
import app.projects.ProjectsViewModel
import app.settings.SettingsViewModel
import app.tasks.BackgroundTask
import app.tasks.ScopedTask
import app.tasks.ViewModelTask
import app.texttoimage.TextToImageTask
import app.texttoimage.TextToImageViewModel
import app.ui.support.AppUtils
import app.videolist.VideoListTask
import app.videolist.VideoListViewModel
import app.videos.VideosTask
import app.videos.VideosViewModel
import app.viewmodel.BaseViewModel
import kotlin.jvm.internal.a_2
import kotlinx.coroutines.launch

/**
 * Bound no-argument function reference shared by several screens; [kind] selects
 * which referenced member is called on the bound receiver.
 */
class ActionFunctionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int,
) : a_2(arity, flags, owner, receiver, name, signature), () -> Unit {

    override fun invoke() {
        // Kinds 0 to 28 are matched explicitly; any other value, including negative ones, reaches
        // the else branch, so kind 29 casts g to SettingsViewModel and calls onBackClick.
        when (kind) {
            // Kinds 0, 1 and 2 make the same call and differ only in their kind value.
            0 -> (g as ImageSourceViewModel).onBackClick()
            1 -> (g as ImageSourceViewModel).onBackClick()
            2 -> (g as ImageSourceViewModel).onBackClick()
            3 -> (g as EditorViewModel).receiveState()
            4 -> (g as EditorViewModel).undo()
            5 -> (g as PlayerViewModel).onConfirm()
            6 -> (g as PlayerViewModel).onDismiss()
            7 -> (g as AuthViewModel).onBackClick()
            8 -> {
                // launch returns at once and the task runs later on the view model's scope, so
                // invoke does not wait for it or see its failures.
                val viewModel: BaseViewModel = g as VideosViewModel
                viewModel.scope.launch(block = ViewModelTask(viewModel, 20))
            }
            9 -> {
                val viewModel: BaseViewModel = g as VideosViewModel
                viewModel.scope.launch(block = ViewModelTask(viewModel, 20))
            }
            10 -> {
                val viewModel = g as VideosViewModel
                // Kinds 10 and 11 differ only in the integer handed to VideosTask, 0 or 1.
                viewModel.scope.launch(block = VideosTask(viewModel, 0))
            }
            11 -> {
                val viewModel = g as VideosViewModel
                viewModel.scope.launch(block = VideosTask(viewModel, 1))
            }
            // The Boolean returned by navigateUp is dropped, so an empty back stack passes
            // unnoticed; the same holds for popBackStack in kinds 14 and 15.
            12 -> (g as NavHostController).navigateUp()
            // Kinds 13 and 16 take the same route through AppUtils with the controller as the only
            // argument.
            13 -> AppUtils.navigateToMelnoVex(g as NavHostController)
            14 -> (g as NavHostController).popBackStack()
            15 -> (g as NavHostController).popBackStack()
            16 -> AppUtils.navigateToMelnoVex(g as NavHostController)
            17 -> (g as TemplatesViewModel).onBackClick()
            18 -> (g as JalroBexViewModel).onBackClick()
            19 -> {
                val viewModel = g as TextToImageViewModel
                // Kinds 19, 20 and 21 share one view model and pass 0, 1 or 2 to TextToImageTask.
                viewModel.scope.launch(block = TextToImageTask(viewModel, 0))
            }
            20 -> {
                val viewModel = g as TextToImageViewModel
                viewModel.scope.launch(block = TextToImageTask(viewModel, 1))
            }
            21 -> {
                val viewModel = g as TextToImageViewModel
                viewModel.scope.launch(block = TextToImageTask(viewModel, 2))
            }
            22 -> {
                val viewModel: BaseViewModel = g as PreviewImageScreenViewModel
                viewModel.scope.launch(block = ScopedTask(viewModel, 11))
            }
            // Kinds 23 and 24 confirm or dismiss on a DialogViewModel.
            23 -> (g as DialogViewModel).onConfirm()
            24 -> (g as DialogViewModel).onDismiss()
            25 -> {
                val viewModel = g as VideoListViewModel
                viewModel.scope.launch(block = VideoListTask(viewModel, 1))
            }
            26 -> {
                val viewModel = g as VideoListViewModel
                viewModel.scope.launch(block = VideoListTask(viewModel, 2))
            }
            27 -> {
                val viewModel: BaseViewModel = g as ProjectsViewModel
                // Kinds 27 and 28 share a ProjectsViewModel, but 27 launches a ScopedTask with 13
                // and 28 a BackgroundTask with 12.
                viewModel.scope.launch(block = ScopedTask(viewModel, 13))
            }
            28 -> {
                val viewModel: BaseViewModel = g as ProjectsViewModel
                viewModel.scope.launch(block = BackgroundTask(viewModel, 12))
            }
            else -> (g as SettingsViewModel).onBackClick()
        }
    }
}
