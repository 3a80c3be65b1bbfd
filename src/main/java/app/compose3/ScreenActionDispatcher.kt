/*
 * Packs thirty screen actions into one bound callable, choosing a branch by caseIndex. The
 * constructor forwards the reference metadata to the base class and keeps caseIndex. Each invoke
 * call casts its single argument and the inherited g to the types that branch expects. Most
 * branches build a suspend lambda from a view model and the argument and hand it to
 * CoroutineLauncher on that view model's coroutine scope. Cases 0, 1, 11, 16 and 17 act directly
 * instead. Every path returns Unit.
 */
package app.compose3

import account.AccountSuspendLambda
import mivovia.MivoViaSuspendLambda
import mivovia.MivoViaViewModel
import categories.CategoryGroup
import categories.CategoryItem
import checkout.CheckoutSuspendLambda
import colors.ColorValue
import com.lanrovo.core.model.obmelio.ReferenceMedia
import com.lanrovo.feature.quaverio.previewvideo.navigation.PreviewVideoScreenRoute
import coroutines.CoroutineLauncher
import credits.CreditOption
import app.dispatch.MultiCaseSuspendLambda
import editor.EditorEvent
import editor.EditorViewModel
import filters.FilterOption
import fontactions.FontSuspendLambda
import fonts.FontsViewModel
import generation.GenerationViewModel
import history.HistoryViewModel
import inspiration.InspirationPageLambda
import inspiration.InspirationSuspendLambda
import inspiration.InspirationViewModel
import app.ui6.SuspendActionLambda
import lambdas.SuspendTaskLambda
import library.LibraryItem
import media.HistoryItemEntry
import media.MediaEntry
import media.MediaItem
import media.MediaOption
import media.MediaSelection
import music.MusicViewModel
import navigation.NavigationController
import network.NetworkClient
import player.PlayerSuspendLambda
import projectactions.ProjectSuspendLambda
import projects.ProjectsViewModel
import selection.SelectionState
import settings.SettingsSuspendLambda
import settings.SettingsViewModel
import sorting.SortOption
import stylepicker.StylePickerViewModel
import styles.StyleOption
import tasks.TaskSuspendLambda
import app.home.TemplatesViewModel
import text.TextIndex
import text.TextInput
import timeline.TimelineSuspendLambda
import uiactions.UiSuspendLambda
import uploads.UploadsViewModel
import app.viewmodel.BaseViewModel

/**
 * Apart from caseIndex, the parameters go only to the base class and arrive there reordered as
 * (arity, flags, owner, receiver, name, signature), so callers must pass them in this class's own
 * order.
 */
class ScreenActionDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    // Selects which bound action this reference performs on its receiver.
    val caseIndex: Int
) : kotlin.jvm.internal.a_2(arity, flags, owner, receiver, name, signature), (Any?) -> Any? {

    /**
     * caseIndex is a val, so one instance always takes the same branch; the argument must have the
     * type that branch casts to, or a ClassCastException is thrown before any work begins.
     */
    override fun invoke(o: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val route = o as PreviewVideoScreenRoute
                // g must be a QuaveRioNavigationController, and the route is pushed onto its
                // currentNavController, which is the same controller it was constructed with.
                val controller = g as QuaveRioNavigationController
                NavigationController.navigate(controller.currentNavController, route, null, 4)
            }

            1 -> {
                // Unwraps the TextIndex so SelectionState receives the plain value, not the
                // wrapper.
                val index = (o as TextIndex).value
                (g as SelectionState).select(index)
            }

            2 -> {
                val list = o as List<*>
                val viewModel: BaseViewModel = g as MivoViaViewModel
                // The view model's own coroutine scope is passed to CoroutineLauncher. Most later
                // cases follow this shape and differ only in the view model type, the lambda
                // class, the argument order and the trailing number given to the lambda.
                CoroutineLauncher.launch(viewModel.coroutineScope(), null, null, UiSuspendLambda(list, viewModel, null, 10), 3)
            }

            3 -> {
                val entry = o as HistoryItemEntry
                val viewModel: BaseViewModel = g as MivoViaViewModel
                // The entry comes before the view model here, while case 5 builds the same lambda
                // class with the view model first, so follow each lambda's constructor order when
                // adding a case.
                CoroutineLauncher.launch(viewModel.coroutineScope(), null, null, SuspendActionLambda(entry, viewModel, null, 1), 3)
            }

            4 -> {
                val category = o as CategoryItem
                val viewModel: BaseViewModel = g as MivoViaViewModel
                CoroutineLauncher.launch(viewModel.coroutineScope(), null, null, SuspendTaskLambda(viewModel, category, null, 1), 3)
            }

            5 -> {
                val input = o as TextInput
                val viewModel: BaseViewModel = g as MivoViaViewModel
                CoroutineLauncher.launch(viewModel.coroutineScope(), null, null, SuspendActionLambda(viewModel, input, null, 3), 3)
            }

            6 -> {
                val option = o as MediaOption
                val viewModel: BaseViewModel = g as MivoViaViewModel
                CoroutineLauncher.launch(viewModel.coroutineScope(), null, null, SuspendActionLambda(viewModel, option, null, 2), 3)
            }

            7 -> {
                val item = o as MediaItem
                val viewModel: BaseViewModel = g as MivoViaViewModel
                CoroutineLauncher.launch(viewModel.coroutineScope(), null, null, SuspendActionLambda(viewModel, item, null, 4), 3)
            }

            8 -> {
                val media = o as ReferenceMedia
                val viewModel: BaseViewModel = g as MivoViaViewModel
                CoroutineLauncher.launch(viewModel.coroutineScope(), null, null, SuspendActionLambda(media, viewModel, null, 5), 3)
            }

            9 -> {
                val entry = o as HistoryItemEntry
                val viewModel = g as MivoViaViewModel
                // Takes the same HistoryItemEntry and view model type as case 3 but runs
                // MivoViaSuspendLambda, so the two cases are not interchangeable.
                CoroutineLauncher.launch(viewModel.coroutineScope(), null, null, MivoViaSuspendLambda(viewModel, entry, null, 1), 3)
            }

            10 -> {
                val list = o as List<*>
                val viewModel: BaseViewModel = g as UploadsViewModel
                CoroutineLauncher.launch(viewModel.coroutineScope(), null, null, PlayerSuspendLambda(viewModel, list, null, 27), 3)
            }

            11 -> {
                val event = o as EditorEvent
                (g as EditorViewModel).onEvent(event)
            }

            12 -> {
                val colorValue = (o as ColorValue).value
                val viewModel: BaseViewModel = g as FontsViewModel
                CoroutineLauncher.launch(viewModel.coroutineScope(), null, null, FontSuspendLambda(viewModel, colorValue, null, 3), 3)
            }

            13 -> {
                val filter = o as FilterOption
                val viewModel: BaseViewModel = g as ProjectsViewModel
                CoroutineLauncher.launch(viewModel.coroutineScope(), null, null, ProjectSuspendLambda(viewModel, filter, null, 6), 3)
            }

            14 -> {
                val sort = o as SortOption
                val viewModel: BaseViewModel = g as ProjectsViewModel
                CoroutineLauncher.launch(viewModel.coroutineScope(), null, null, ProjectSuspendLambda(sort, viewModel, null, 5), 3)
            }

            15 -> {
                // Accepts any Number, so an Int 7 arrives here as 7L and callers need not supply a
                // Long.
                val longValue = (o as Number).toLong()
                val viewModel: BaseViewModel = g as ProjectsViewModel
                CoroutineLauncher.launch(viewModel.coroutineScope(), null, null, TimelineSuspendLambda(viewModel, longValue, null, 11), 3)
            }

            16 -> {
                val booleanValue = o as Boolean
                (g as SettingsViewModel).setEnabled(booleanValue)
            }

            17 -> {
                val booleanValue = o as Boolean
                (g as SettingsViewModel).setEnabled(booleanValue)
            }

            18 -> {
                val text = o as String
                val viewModel = g as SettingsViewModel
                CoroutineLauncher.launch(viewModel.coroutineScope(), null, null, SettingsSuspendLambda(viewModel, text, null, 1), 3)
            }

            19 -> {
                // toInt truncates a Long: 4294967297 becomes 1, so oversized values wrap instead
                // of failing.
                val intValue = (o as Number).toInt()
                val viewModel: BaseViewModel = g as SettingsViewModel
                CoroutineLauncher.launch(viewModel.coroutineScope(), null, null, AccountSuspendLambda(viewModel, intValue, null, 5), 3)
            }

            20 -> {
                val libraryItem = o as LibraryItem
                val viewModel: BaseViewModel = g as MusicViewModel
                CoroutineLauncher.launch(viewModel.coroutineScope(), null, null, SuspendActionLambda(viewModel, libraryItem, null, 23), 3)
            }

            21 -> {
                val intValue = (o as Number).toInt()
                // This assignment compiles only because NetworkClient is a BaseViewModel subtype,
                // which is where coroutineScope comes from.
                val viewModel: BaseViewModel = g as NetworkClient
                CoroutineLauncher.launch(viewModel.coroutineScope(), null, null, AccountSuspendLambda(viewModel, intValue, null, 10), 3)
            }

            22 -> {
                val group = o as CategoryGroup
                val viewModel = g as InspirationViewModel
                CoroutineLauncher.launch(viewModel.coroutineScope(), null, null, InspirationSuspendLambda(viewModel, group, null, 1), 3)
            }

            23 -> {
                val intValue = (o as Number).toInt()
                val viewModel = g as InspirationViewModel
                // InspirationPageLambda takes no trailing number, unlike the other lambdas this
                // class builds.
                CoroutineLauncher.launch(viewModel.coroutineScope(), null, null, InspirationPageLambda(viewModel, intValue, null), 3)
            }

            24 -> {
                val category = o as CategoryItem
                val viewModel: BaseViewModel = g as InspirationViewModel
                // Takes the same CategoryItem argument as case 4 but requires an
                // InspirationViewModel in g, so passing the wrong index throws at this cast.
                CoroutineLauncher.launch(viewModel.coroutineScope(), null, null, SuspendActionLambda(viewModel, category, null, 27), 3)
            }

            25 -> {
                val entry = o as MediaEntry
                val viewModel: BaseViewModel = g as HistoryViewModel
                CoroutineLauncher.launch(viewModel.coroutineScope(), null, null, MultiCaseSuspendLambda(viewModel, entry, null, 28), 3)
            }

            26 -> {
                val creditOption = o as CreditOption
                val viewModel: BaseViewModel = g as GenerationViewModel
                CoroutineLauncher.launch(viewModel.coroutineScope(), null, null, CheckoutSuspendLambda(viewModel, creditOption, null, 19), 3)
            }

            27 -> {
                val styleOption = o as StyleOption
                val viewModel: BaseViewModel = g as StylePickerViewModel
                // The style option is passed before the view model, whereas cases 28 and the
                // fallback give TaskSuspendLambda the view model first.
                CoroutineLauncher.launch(viewModel.coroutineScope(), null, null, TaskSuspendLambda(styleOption, viewModel, null, 2), 3)
            }

            28 -> {
                val selection = o as MediaSelection
                val viewModel: BaseViewModel = g as TemplatesViewModel
                CoroutineLauncher.launch(viewModel.coroutineScope(), null, null, TaskSuspendLambda(viewModel, selection, null, 6), 3)
            }

            else -> {
                // Every caseIndex outside 0 to 28, negatives included, lands here and still needs
                // a MediaItem argument and a TemplatesViewModel in g, or the casts throw.
                val item = o as MediaItem
                val viewModel: BaseViewModel = g as TemplatesViewModel
                CoroutineLauncher.launch(viewModel.coroutineScope(), null, null, TaskSuspendLambda(viewModel, item, null, 7), 3)
            }
        }
        // All branches end here, so callers always get Unit back whichever action ran.
        return Unit
    }
}
