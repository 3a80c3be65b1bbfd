/*
 * Runs one suspend action chosen by the integer kind, treating the untyped target as whatever that
 * branch needs. Each branch casts target to its own type, so a kind paired with a target of the
 * wrong type throws ClassCastException. Any kind outside 0 to 16 falls to the final branch, which
 * expects a ProjectsHolder. Branches that collect a flow suspend until collection ends. Most
 * branches then return Unit. Kinds 1, 4, 5 and 16 return the value of their last call, and kind 15
 * never returns normally.
 */
package app.ui2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.account2.AuthStateHolder
import app.account2.LoadState
import app.account2.LoginRequest
import app.account2.ResultHelper
import app.account2.SuccessResult
import app.project.convert.ProjectManager
import app.collections.CollectedItems
import app.core2.AppRepository
import app.editor.ReactiveFlowHandler
import app.redwood.ui.ResumableTask
import app.editor.SuspendTask
import app.dispatch.LambdaDispatcher
import app.download.FileDownloader
import app.editor.EditorHolder
import app.favorites.FlowTransform
import fontloader.FontRepository
import app.genai.api.NetworkRequestCoroutine
import app.home.ContinueSignedIn
import app.home.HomeViewModel
import app.home.OpenSignIn
import app.zenrevel.sectionSpacing
import app.measurement.MeasurementTask
import app.metrics.MeasurementHolder
import app.musiclibrary.MusicLibraryViewModel
import app.projectdata.ProjectDataHolder
import app.projectlist.ProjectsHolder
import app.projects.DispatchingSuspendLambda
import app.readiness.ReadinessHolder
import ui.slides.SlidesViewModel
import app.ui.content2.ApiErrorParser
import app.ui.press.PressScaleNode
import ui.projects.ProjectScreens
import com.lanrovo.design.dialog.BaseSelectableBottomSheetDialogFragment
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class ActionCoroutine(val target: Any, val kind: Int) {
    suspend fun run(): Any? {
        return when (kind) {
            0 -> {
                val repository = target as ProjectRepository
                val items = CollectedItems()
                // collect suspends until the updates flow completes, so this branch returns Unit
                // only after that.
                repository.source.updates().collect(ReactiveFlowHandler(items, 23, repository))
                Unit
            }
            1 -> {
                val jobs = target as List<Deferred<*>>
                // awaitAll returns the results in list order and fails as soon as any Deferred
                // fails. That list becomes this branch's return value.
                jobs.awaitAll()
            }
            2 -> {
                val node = target as PressScaleNode
                val interactions = node.interactionSource.interactions
                // collectLatest cancels a ResumableTask still running for an earlier interaction
                // when a new interaction arrives.
                interactions.collectLatest(ResumableTask(node, null, 19))
                Unit
            }
            3 -> {
                val viewModel = target as HomeViewModel
                val needsSignIn = viewModel.session.needsSignIn
                // first() reads only the current needsSignIn value, so one run sends exactly one
                // action. When the value is true it logs the click and sends OpenSignIn, otherwise
                // it sends ContinueSignedIn.
                if (needsSignIn.first()) {
                    viewModel.analytics.logEvent("home_page_sign_in_click", null)
                    viewModel.sendAction(OpenSignIn)
                }
                else viewModel.sendAction(ContinueSignedIn)
                Unit
            }
            4 -> {
                val manager = target as ProjectManager
                val busyFlag = manager.busyFlag
                // Returns whatever collectWithValue returns for busyFlag and false.
                ProjectScreens.collectWithValue(busyFlag, false)
            }
            5 -> {
                val repository = target as FontRepository
                try {
                    val response = repository.api.getUserFonts()
                    // A 2xx response yields SuccessResult with the body's data, and any other
                    // response becomes a failure with code 6. A null body makes !! throw, and the
                    // catch turns that into a failure with code 3.
                    if (response.isSuccessful) SuccessResult(response.body()!!.data, null, null) else ResultHelper.failure(ApiErrorParser.parse(response), null, 6)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ResultHelper.failure(null, e, 3)
                }
            }
            6 -> {
                val viewModel = target as SlidesViewModel
                val editor = viewModel.editor
                // Only screens of type 2 are considered. If none of them qualifies, result stays
                // null and nothing is emitted.
                val candidates = editor.screens.filter { it.type == 2 }
                var result: Screen? = null
                // First candidate screen without image or video areas
                for (screen in candidates) {
                    if (screen.areas.any { it.type == "image" || it.type == "video" }) continue
                    result = screen
                    break
                }
                result?.let { editor.selectedPath.emit(it.path) }
                Unit
            }
            7 -> {
                val fragment = target as BaseSelectableBottomSheetDialogFragment
                val uiState = fragment.viewModel.uiState
                val lifecycle = fragment.viewLifecycleOwner.lifecycle
                // flowWithLifecycle collects uiState only while the view lifecycle is at least
                // STARTED, and collectLatest cancels the previous MeasurementTask when a newer
                // state arrives.
                val flow = uiState.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                val action = MeasurementTask(fragment, null, 19)
                flow.collectLatest(action)
                Unit
            }
            8 -> {
                val holder = target as EditorHolder
                // items is set only after loadItems returns, so it never holds a partly loaded
                // list.
                val list = holder.loadItems()
                holder.items.setValue(list)
                Unit
            }
            9 -> {
                val holder = target as ProjectDataHolder
                val repository = holder.repository
                repository.refresh()
                Unit
            }
            10 -> {
                val viewModel = target as MusicLibraryViewModel
                val loadState = viewModel.loadState
                loadState.emit(LoadState.Loading)
                Unit
            }
            11 -> {
                val request = target as LoginRequest
                val store = request.preferences.storeFor("recent_searches")
                // The cast throws ClassCastException if the store's context is not a
                // CoroutineContext. SuspendTask then runs in that context, and this branch resumes
                // when it finishes.
                withContext(
                    store.context as CoroutineContext,
                    SuspendTask(store, null, 7)
                )
                Unit
            }
            12 -> {
                val repository = target as AppRepository
                AppRepository.sync(repository)
                Unit
            }
            13 -> {
                val holder = target as ReadinessHolder
                holder.awaitReady()
                Unit
            }
            14 -> {
                val downloader = target as FileDownloader
                val dispatcher = Dispatchers.IO
                // The NetworkRequestCoroutine for the downloader runs on the IO dispatcher, and
                // this branch waits for it to finish.
                withContext(dispatcher, NetworkRequestCoroutine(downloader, null, 17))
                Unit
            }
            15 -> {
                val state = target as u1.z0_2
                // The loop has no exit. Each pass hands a fresh LambdaDispatcher to u1.p_2.u for
                // the current context, then passes state.m() less 0.05 to state.o. A value of 1.0
                // therefore gives 0.95 on the first pass and 0.90 on the next.
                while (true) {
                    val onFrame = LambdaDispatcher(2)
                    u1.p_2.u(coroutineContext).a(onFrame)
                    val spacing = sectionSpacing
                    state.o(state.m() - 0.05f)
                }
            }
            16 -> {
                val holder = target as MeasurementHolder
                val client = holder.client
                // Returns fetch's result directly.
                client.fetch()
            }
            else -> {
                val holder = target as ProjectsHolder
                // Reading value creates the lazily held view model if it does not exist yet. The
                // cast fails unless that model is an AuthStateHolder.
                val stateHolder = holder.viewModelLazy.value as AuthStateHolder
                val state = stateHolder.state
                val collector = DispatchingSuspendLambda(19, holder)
                state.collect(FlowTransform(collector, 16))
                Unit
            }
        }
    }
}
