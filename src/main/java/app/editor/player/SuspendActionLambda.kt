/*
 * Runs one of many small boolean-driven actions behind a single two-argument suspend block. A
 * caller invokes it with a Boolean value, and invoke builds a fresh instance through create that
 * copies the receiver and variant and fixes the flag. It then runs invokeSuspend on that instance
 * straight away. invokeSuspend switches on variant, casts receiver to the type that branch expects
 * and applies flag to it by dispatching an event, toggling a view or state, or launching a
 * coroutine. The receiver must match the type its variant expects, or the cast throws
 * ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.editor.player

import android.content.Context
import androidx.work.impl.background.systemalarm.RescheduleReceiver
import app.renvavan.GeneratorViewModel
import app.peltera.AiGenerationStore
import app.categories.CategoriesViewModel
import app.categories.UpdateIsSingIn
import app.ixlevel.ChangeLoadingState
import app.core.ResumableBlock
import app.core.function.SuspendFunction2
import app.core.function.ValueCallback
import app.coroutines.CoroutineLauncher
import app.datastore.FlowOperator
import app.di10.FlowTransform
import app.dispatch.PackageManagerHelper
import app.genai.generator.UpdateHasSubscription
import app.lists.EmptyLists
import app.media5.MediaViewModel
import app.media6.UpdateSignInState
import app.myvideos.DownloadViewModel
import app.myvideos2.TemplateProjectsViewModel
import app.myvideos2.UpdateMyVideosTabs
import actions.UpdateFastTrackEnabled
import app.network.NetworkClient
import app.network.NetworkStateChanged
import app.network2.AppDispatchers
import app.processing.ProcessingUseCase
import app.processing2.UpdateProcessingFlag
import app.project.sync2.ListFetchJob
import app.project.sync2.SoundRepository
import app.redwood.TimelineViewModel
import app.runtime.MutableState
import hi.SearchTemplatesViewModel
import app.search.SetExpandedEvent
import app.settings.SettingsToggled
import app.settings.SettingsViewModel
import app.templates.ui.TemplatesLoadingEvent
import app.templates.ui.TemplatesViewModel
import app.ui6.VisibilityState
import app.undo.RedwoodViewState
import app.util.CollectionUtils
import app.coroutines.ui.QuaveRioViewModel
import com.lanrovo.redwood.templates.video.IntroVideoTrimmerFragment
import com.lanrovo.lanrovo.RedwoodFragment
import com.lanrovo.videoeditor.ui.music.trimmer.SoundTrimmer
import com.lanrovo.videoeditor.ui.video.VideoTrimmerFragment
import solnevik.ProjectsFilterItem
import solnevik.ProjectsHeaderItem
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Shared suspend block driven by a boolean value: [variant] selects the action
 * and [receiver] is the object it works on.
 */
class SuspendActionLambda(val receiver: Any?, completion: Continuation<Any?>?, val variant: Int) :
    SuspendLambda(2, completion), SuspendFunction2 {

    /**
     * The Boolean that the selected action reads. It stays false until a secondary constructor or
     * create sets it, so an instance made only through the primary constructor sees false.
     */
    var flag: Boolean = false

    /**
     * Fixes variant 4 and a search view model receiver, and sets flag after the primary
     * constructor has run.
     */
    constructor(viewModel: SearchTemplatesViewModel, flag: Boolean, completion: Continuation<Any?>?) :
        this(viewModel, completion, 4) {
        this.flag = flag
    }

    constructor(flag: Boolean, receiver: Any?, completion: Continuation<Any?>?, variant: Int) :
        this(receiver, completion, variant) {
        this.flag = flag
    }

    /**
     * Runs the block on a fresh copy and returns once invokeSuspend has returned, so this
     * instance's own flag is never changed by a call. An exception thrown inside a branch
     * propagates straight out to the caller.
     */
    override fun invoke(value: Any?, continuation: Any?): Any? {
        val lambda = create(value, continuation as Continuation<*>) as SuspendActionLambda
        // Passing a success result lets getOrThrow in invokeSuspend pass, so the chosen branch
        // runs immediately.
        val outcome = lambda.invokeSuspend(Result.success(Unit))
        // Only the sound list variant hands back what the block produced
        return if (variant == 13) outcome else Unit
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The variants that take the flag from the argument need value to be a non-null Boolean;
        // anything else fails the cast.
        val continuation = completion as Continuation<Any?>
        // Variants 4, 8 and 9 keep the captured flag; the others take it from the argument
        return when (variant) {
            4 -> SuspendActionLambda(receiver as SearchTemplatesViewModel, flag, continuation)
            8, 9 -> SuspendActionLambda(flag, receiver, continuation, variant)
            else -> SuspendActionLambda(receiver, continuation, variant).also { it.flag = value as Boolean }
        } as Continuation<Unit>
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows the exception if result is a failure, before any branch touches the receiver.
        result.getOrThrow()
        // Branches 2 and 9 to 12 have no return of their own and reach the trailing return Unit.
        // Variant 13 alone returns a value other than Unit, and any variant outside 0 to 21 takes
        // the else branch.
        when (variant)
        {
            0 -> {
                val viewModel = receiver as EditorSettingsViewModel
                // Launches the task on the io dispatcher only when flag is true; false does
                // nothing.
                if (flag) {
                    CoroutineLauncher.launch(viewModel.coroutineScope, (viewModel.dispatchers as AppDispatchers).io, null, TtsCoroutineTask(viewModel, null, 0), 2)
                }
                return Unit
            }

            1 -> {
                val fragment = receiver as IntroVideoTrimmerFragment
                fragment.startNewValue(flag)
                return Unit
            }

            2 -> {
                val viewModel = receiver as CategoriesViewModel
                // The sign-in state is dispatched before the follow-up block is launched in the
                // view model's scope.
                viewModel.dispatch(UpdateIsSingIn(flag))
                CoroutineLauncher.launch(viewModel.coroutineScope, null, null, ResumableBlock(viewModel, 0, null, 3), 3)
            }

            3 -> {
                val viewModel = receiver as GeneratorViewModel
                viewModel.dispatch(UpdateHasSubscription(flag))
               return Unit
            }

            4 -> {
                val vm = receiver as SearchTemplatesViewModel
                vm.dispatch(SetExpandedEvent(flag))
                // The expanded state is dispatched in both cases first. After that, false releases
                // the view model and true logs the search-open event instead.
                if (!flag) vm.release() else {
                    vm.templatesRepository.logEvent("templates_search_open", null)
                }

               return Unit
            }

            5 -> {
                val fragment = receiver as VideoTrimmerFragment
                fragment.setControlsVisible(flag)
                return Unit
            }
            6 -> {
                (receiver as TemplatesViewModel).dispatch(TemplatesLoadingEvent(flag))
                return Unit
            }
            7 -> {
               (receiver as DownloadViewModel).effectChannel.trySend(ChangeLoadingState(flag))
                return Unit
            }
            8 -> {
                // Only true clears the state to null; false leaves it untouched.
                if (flag) {
                    (receiver as MutableState).setValue(null)
                }

                return Unit
            }
            // Only true fires the callback, and it always passes false.
            9 -> if (flag) (receiver as ValueCallback).invoke(java.lang.Boolean.valueOf(false))
            10 -> (receiver as NetworkClient).dispatch(app.network.NetworkStateChanged(flag))
            11 -> (receiver as MediaViewModel).dispatch(UpdateSignInState(flag))
            12 -> (receiver as ProcessingUseCase).dispatch(UpdateProcessingFlag(flag))
            // True maps the repository's sounds state through a fetch job into a new object. False
            // builds one on the empty list, so either way invoke hands the caller an object back.
            13 -> return if (flag) {
                val repository = receiver as SoundRepository
                val soundsState = repository.soundsState
                val launcher = ListFetchJob(repository, null, 2)
                FlowTransform(soundsState, launcher) as Any?
            } else
                FlowOperator(6, EmptyLists.list) as Any?
            14 -> {
                // Only false resets the visibility state.
                if (!flag) {
                    (receiver as VisibilityState).reset()
                }
                return Unit
            }
            15 -> {
                // Enables the reschedule receiver component when flag is true and disables it when
                // flag is false.
                PackageManagerHelper.setComponentEnabled(receiver as Context, RescheduleReceiver::class.java, flag)
                return Unit
            }
            16 -> {
                (receiver as SoundTrimmer).updatePlayButtons(flag)
                return Unit
            }
            17 -> {
               val tabs1 =
                    CollectionUtils.createMutableList()
                // The header goes first, then the filter item carrying the flag, giving a two-item
                // list such as [header, filter(true)].
                tabs1.add(ProjectsHeaderItem.header)

                tabs1.add(ProjectsFilterItem(flag))
                // A copy is dispatched rather than the mutable list that was built above.
                val tabs = CollectionUtils.copyOf(tabs1)
                (receiver as TemplateProjectsViewModel).dispatch(UpdateMyVideosTabs(tabs))
                return Unit
            }
            18 -> {
                val viewModel = receiver as QuaveRioViewModel
                // Both arms dispatch UpdateFastTrackEnabled with the same value as flag.
                if (flag) {
                    viewModel.dispatch(UpdateFastTrackEnabled(true))
                } else {
                    viewModel.dispatch(UpdateFastTrackEnabled(false))
                }
                return Unit
            }
            19 -> {
                val self = receiver as RedwoodFragment
                // Reads the current view state twice. A null state, or a missing undo/redo state,
                // counts as false.
                val undoState =
                    self.getEditorViewModel().stateLiveData.value as RedwoodViewState?
                val canUndo = undoState?.undoRedoState?.canUndo ?: false
                val redoState =
                    self.getEditorViewModel().stateLiveData.value as RedwoodViewState?
                val canRedo = redoState?.undoRedoState?.canRedo ?: false
                // Each button is enabled only when flag is false and the matching capability
                // holds. For example, flag false, canUndo true and canRedo false enables delete
                // and disables add layer, while flag true disables both.
                self.binding.timelineView.timelineLayout.deleteButton.setEnabled(!flag && canUndo)
                self.binding.timelineView.timelineLayout.addLayerButton.setEnabled(!flag && canRedo)
                return Unit
            }
            20 -> {
                val viewModel = receiver as TimelineViewModel
                // Writes the flag straight into the busy flow's value.
                viewModel.isBusyFlow.value = flag

                return Unit
            }
            21 -> {
                val viewModel = receiver as SettingsViewModel
                viewModel.dispatch(SettingsToggled(flag))
                return Unit
            }
            else -> {
                // Covers every variant not matched above and starts the collector only when flag
                // is true.
                if (flag) {
                    (receiver as AiGenerationStore).launchCollector()
                }
                return Unit
            }
        }
        return Unit
    }
}
