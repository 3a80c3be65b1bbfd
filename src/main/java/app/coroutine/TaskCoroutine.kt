/*
 * Hosts many unrelated coroutine bodies in one suspend-lambda class: kind selects the body and
 * captured is the object it acts on. A caller builds an instance and calls invoke(scope,
 * completion); create makes a fresh copy bound to that completion, and invokeSuspend runs the
 * copy's body. The state field is the resume label: a body stores it before a suspending call,
 * reads it on resumption to skip the steps already done, and throws for any value it never stores.
 * Kind 17 differs, using state to hold the int it writes and never suspending. The bodies wait on
 * delays and frames, collect flows, fetch and load data, and send events or state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine

import actions.ActionLambda
import actions.TransformLambda
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import background.CleanupTask
import channels.SignalChannel
import cleanup.CacheCleaner
import collectors.FunctionCollector
import com.lanrovo.core.ApiResponse
import com.lanrovo.design.dialog.BaseSelectableBottomSheetDialogFragment
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen
import coroutines.CoroutineHelpers
import coroutines.DetachedContext
import coroutines.JobImpl
import dialogs.SelectionHandler
import editing.EditingLambda
import editing.EditingNode
import editing.EditingState
import editing.EditingTask
import editor.ScreenEditorViewModel
import feed.FeedLoader
import filters.FilterViewModel
import flow.FlowHelpers
import flowutil.FlowUpdates
import frame.FrameCallback
import gallery.GalleryViewModel
import handlers.StateHandler
import http.HttpResponse
import idle.DelayedCancellation
import imageevents.GenerateEvent
import imageevents.ShowPaywallEvent
import jobs.PendingJob
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import library.LibraryState
import listscreen.ListScreen
import node.LocalReader
import operators.CountingCollector
import overlay.OverlayState
import paywall.PaywallFeature
import app.paywall.analytics.PaywallReason
import paywall.PaywallRequest
import platform.PlatformLocals
import platform.ViewConfig
import pointer.PointerInputNode
import app.prefs.IntPreference
import providers.ValueProvider
import refresh.Refresher
import repository.ListRepository
import requests.RequestHelpers
import results.Failures
import results.ItemsViewModel
import results.LoadState
import results.Success
import screens.ScreenState
import screens.ScreenViewModel
import search.SearchState
import sessions.SessionCollector
import sessions.SessionController
import snapshot.SnapshotHelpers
import sync.SyncRunner
import sync.SyncTask
import templates.TemplateState
import app.texttoimage.TextToImageViewModel
import tooltip.TooltipNode

/**
 * Message of the IllegalStateException that each suspending branch throws when invokeSuspend finds
 * a state value that branch never stores, such as 5 in a branch that only uses 0 and 1.
 */
private const val RESUME_ERROR = "call to 'resume' before 'invoke' with coroutine"

/**
 * Suspend lambda of arity 2 whose body is picked by [kind]; [captured] is the object that body works on.
 */
class TaskCoroutine : SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * Fixed per instance and copied by create; invokeSuspend gives 0 to 28 their own branches and
     * sends every other value to the final FilterViewModel branch.
     */
    @JvmField
    val kind: Int

    /**
     * Each branch casts this to the type it expects, so pairing a kind with an object of another
     * type fails with ClassCastException when that branch runs, not at construction.
     */
    @JvmField
    val captured: Any?

    @JvmField
    var state: Int = 0

    /**
     * Used only for kind 17, where state carries the int to store rather than a resume point; that
     * branch never suspends, so the value is never overwritten by a label.
     */
    constructor(preference: IntPreference, value: Int, completion: Continuation<Any?>?) : super(2, completion) {
        kind = 17
        captured = preference
        state = value
    }

    /**
     * State keeps its initial 0 here, so the new instance starts its branch from the beginning.
     */
    constructor(captured: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.captured = captured
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        val lambda = when (kind) {
            17 -> TaskCoroutine(captured as IntPreference, state, continuation)
            in 0..28 -> TaskCoroutine(captured, continuation, kind)
            else -> TaskCoroutine(captured, continuation, 29)
        }
        return lambda as Continuation<Unit>
    }

    /**
     * Starts the copy made by create, not this instance, so the receiver's state stays untouched
     * and it can be invoked again; completion must be a Continuation or the cast throws.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val lambda = create(scope, completion as Continuation<*>) as TaskCoroutine
        // Branch 3 returns COROUTINE_SUSPENDED on every path, so returning the constant gives the
        // same value as returning its result.
        if (kind == 3) {
            // The loop of this body only leaves by suspending.
            lambda.invokeSuspend(Result.success(Unit))
            return COROUTINE_SUSPENDED
        }
        return lambda.invokeSuspend(Result.success(Unit))
    }

    /**
     * Most branches keep one protocol: with state 0 they rethrow a failed result, store the label,
     * make one suspending call and return COROUTINE_SUSPENDED if it suspended; on resumption the
     * same branch runs with the label set, and getOrThrow yields the call's value or rethrows its
     * exception, so the later steps are skipped on failure or cancellation.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                // Waits for the long-press timeout and then fires the node's callback; if the
                // delay ends with an exception, such as on cancellation, getOrThrow rethrows it
                // and onLongPress is never called.
                val node = captured as LongPressNode
                if (state != 0) {
                    if (state != 1) throw IllegalStateException(RESUME_ERROR)
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // The timeout is read once, when the wait begins; a later change to the
                    // configuration does not alter a wait already running.
                    val timeout = (LocalReader.currentValueOf(node, PlatformLocals.viewConfiguration) as ViewConfig)
                        .longPressTimeoutMillis()
                    state = 1
                    if (CoroutineHelpers.delay(timeout, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                // A node with no callback set simply completes.
                node.onLongPress?.invoke()
                return Unit
            }
            1 -> {
                val node = captured as InteractionNode
                if (state != 0) {
                    if (state != 1) throw IllegalStateException(RESUME_ERROR)
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // Three int cells, each starting at 0, are shared with the collector for the
                    // whole collection, so it can keep values across emissions; the branch ends
                    // only when collect returns or throws.
                    val first = Ref.IntRef()
                    val second = Ref.IntRef()
                    val third = Ref.IntRef()
                    val interactions = node.source.interactions()
                    val collector = InteractionCollector(first, second, third, node, 0)
                    state = 1
                    if (interactions.collect(collector, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
            2 -> {
                if (state != 0) {
                    if (state != 1) throw IllegalStateException(RESUME_ERROR)
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val target = captured as RequestNode
                    state = 1
                    // A single suspending request on the captured node with null as the second
                    // argument; its return value is discarded.
                    if (RequestHelpers.request(target, null, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
            3 -> {
                // Label 1 means waiting for a signal and label 2 waiting for a frame; the loop
                // alternates these two waits for as long as the coroutine runs.
                val node = captured as FrameLoopNode
                val suspended = COROUTINE_SUSPENDED
                val label = state
                // On re-entry with label 1 the signal has arrived, so control goes straight to the
                // loop; with label 2 the awaited frame has passed, so the target is updated before
                // the next signal wait, the same order the loop uses.
                run resumed@{
                    if (label != 0) {
                        if (label == 1) {
                            result.getOrThrow()
                            return@resumed
                        }
                        if (label != 2) throw IllegalStateException(RESUME_ERROR)
                        result.getOrThrow()
                        val target = node.target
                        if (target != null) {
                            (target as FrameTarget).update()
                        }
                    } else {
                        result.getOrThrow()
                    }
                    // A node with no signal channel skips this wait and goes directly to the frame
                    // loop.
                    val signals = node.signals
                    if (signals != null) {
                        state = 1
                        if (signals.receive(this) === suspended) return suspended
                    }
                }
                // While a target is attached, wait for a frame and update it; then wait for the next signal.
                while (true) {
                    // The target is read again on each pass because it may be attached or detached
                    // between waits; with none attached no frame is awaited.
                    if (node.target != null) {
                        val action = FrameAction(2)
                        state = 2
                        // Breaking here leaves the loop and returns COROUTINE_SUSPENDED; when
                        // withFrame finishes at once, the update runs in the same pass.
                        if (SnapshotHelpers.frameClock(context).withFrame(FrameCallback(action, 2), this) === suspended) {
                            break
                        }
                        val target = node.target
                        if (target != null) {
                            (target as FrameTarget).update()
                        }
                    }
                    val signals = node.signals
                    if (signals != null) {
                        state = 1
                        if (signals.receive(this) === suspended) break
                    }
                }
                return suspended
            }
            4 -> {
                // Waits a fixed 5000 ms before deciding; if that wait ends with an exception,
                // getOrThrow rethrows it and the job is left untouched.
                val holder = captured as DelayedCancellation
                if (state != 0) {
                    if (state != 1) throw IllegalStateException(RESUME_ERROR)
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    state = 1
                    if (CoroutineHelpers.delay(5000L, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                // Cancels and clears only when the value read from the owner is zero or less: 0
                // cancels the job and sets holder.job to null, while 1 leaves both as they were. A
                // null job is tolerated.
                if ((holder.owner as androidx.lifecycle.g_2).c <= 0) {
                    val job = holder.job as JobImpl?
                    job?.cancel(null)
                    holder.job = null
                }
                return Unit
            }
            5 -> {
                // Fetches a list from the repository's service and returns it wrapped as Success
                // or as a Failures value; apart from the label and start checks, no Exception
                // escapes this branch.
                val suspended = COROUTINE_SUSPENDED
                val label = state
                val response: Any?
                if (label != 0) {
                    if (label != 1) throw IllegalStateException(RESUME_ERROR)
                    // A fetch that failed after suspending arrives as a failed result;
                    // getOrThrow's exception is printed and becomes Failures.of(null, e, 3), the
                    // same as a failure thrown before suspending.
                    response = try {
                        result.getOrThrow()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        return Failures.of(null, e, 3)
                    }
                } else {
                    result.getOrThrow()
                    response = try {
                        val service = (captured as ListRepository).service
                        state = 1
                        val fetched = service.fetch(this)
                        if (fetched === suspended) return suspended
                        fetched
                    } catch (e: Exception) {
                        e.printStackTrace()
                        return Failures.of(null, e, 3)
                    }
                }
                // Any Exception while reading the response also yields Failures.of(null, e, 3): a
                // null body fails at the non-null assertion, and data that is not a List fails the
                // cast.
                try {
                    val httpResponse = response as HttpResponse
                    // A successful response yields Success with the data list; any other response
                    // is passed through a helper and reported with third argument 6 and no
                    // exception.
                    if (httpResponse.raw.isSuccessful) {
                        val body = httpResponse.body!!
                        val list = (body as ApiResponse<*>).data as List<*>
                        return Success(list, null, null)
                    }
                    return Failures.of(com.google.android.gms.internal.play_billing.n1_2.l(httpResponse), null, 6)
                } catch (e: Exception) {
                    e.printStackTrace()
                    return Failures.of(null, e, 3)
                }
            }
            6 -> {
                // The label is set before the filtering; a suspended load returns
                // COROUTINE_SUSPENDED, otherwise this path returns Unit.
                if (state == 0) {
                    result.getOrThrow()
                    val repository = (captured as ScreenEditorViewModel).repository
                    state = 1
                    val allScreens = repository.screens
                    val typed = ArrayList<Any?>()
                    val size = allScreens.size
                    // Keeps only screens whose type is exactly 2; for types [1, 2, null, 2] the
                    // second and fourth screens are kept, in that order.
                    for (index in 0 until size) {
                        val element = allScreens[index]
                        val type = (element as Screen).type
                        if (type == null || type != 2) {
                            continue
                        }
                        typed.add(element)
                    }
                    // First screen of type 2 that holds no image or video area.
                    var firstScreen: Screen? = null
                    val typedSize = typed.size
                    candidates@ for (index in 0 until typedSize) {
                        val screen = typed[index] as Screen
                        val areas = screen.areas
                        // A screen with null or empty areas qualifies at once; otherwise any
                        // single area of type "image" or "video" rules it out, while areas such as
                        // "text" do not.
                        if (areas != null && !areas.isEmpty()) {
                            for (area in areas) {
                                if (area.type != "image" && area.type != "video") {
                                    continue
                                }
                                continue@candidates
                            }
                        }
                        firstScreen = screen
                        break
                    }
                    // When no screen qualifies nothing is loaded, and the branch returns Unit
                    // although state is already 1.
                    if (firstScreen != null) {
                        // The load's own result is discarded; on resumption the branch only
                        // rethrows a failure and returns Unit.
                        if (repository.mediaLoader.load(firstScreen.path, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    return Unit
                }
                if (state != 1) throw IllegalStateException(RESUME_ERROR)
                result.getOrThrow()
                return Unit
            }
            7 -> {
                // Observes a snapshot-derived value of the node and passes each emission through a
                // CountingCollector, whose counter starts at 0, to the node's editing action; the
                // branch ends when that collection ends.
                val node = captured as EditingNode
                if (state != 0) {
                    if (state != 1) throw IllegalStateException(RESUME_ERROR)
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val values = SnapshotHelpers.observe(NodeLambda(14, node))
                    val action = EditingLambda(2, node)
                    state = 1
                    val collector = FunctionCollector(action, 3)
                    val counter = Ref.IntRef()
                    if (values.collect(CountingCollector(counter, collector, 17), this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            8 -> {
                val editingState = captured as EditingState
                if (state != 0) {
                    if (state != 1) throw IllegalStateException(RESUME_ERROR)
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // Unlike kind 7, the shared counter starts at 1 before observing begins;
                    // updates go to a StateHandler for this editing state through collectLatest.
                    val counter = Ref.IntRef()
                    counter.element = 1
                    val updates = SnapshotHelpers.observe(NodeCallback(editingState, 7, counter))
                    val handler = StateHandler(editingState, null)
                    state = 1
                    if (FlowHelpers.collectLatest(updates, handler, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            9 -> {
                val fragment = captured as BaseSelectableBottomSheetDialogFragment
                if (state != 0) {
                    if (state != 1) throw IllegalStateException(RESUME_ERROR)
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // flowWithLifecycle collects the selection only while the view lifecycle is at
                    // least STARTED and restarts collection when it gets back there; reading
                    // viewLifecycleOwner needs the fragment's view to exist when this branch
                    // starts.
                    val selection = fragment.getSelectionViewModel().selection
                    val lifecycle = fragment.viewLifecycleOwner.lifecycle
                    val updates = selection.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                    val handler = SelectionHandler(fragment, null, 11)
                    state = 1
                    if (FlowHelpers.collectLatest(updates, handler, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            10 -> {
                // loadItems either returns the items directly or suspends and delivers them
                // through result; both paths hand the same value to items.post, and a value that
                // is not a List fails the cast.
                val loader = captured as FeedLoader
                val items: Any?
                if (state != 0) {
                    if (state != 1) throw IllegalStateException(RESUME_ERROR)
                    items = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    state = 1
                    items = loader.loadItems()
                    if (items === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                loader.items.post(items as List<*>)
                return Unit
            }
            11 -> {
                if (state != 0) {
                    if (state != 1) throw IllegalStateException(RESUME_ERROR)
                    return result.getOrThrow()
                }
                result.getOrThrow()
                // The awaited value is this coroutine's result both when awaitAll finishes at once
                // and when it resumes later.
                val list = captured as List<*>
                state = 1
                return CoroutineHelpers.awaitAll(list, this)
            }
            12 -> {
                val node = captured as PointerInputNode
                if (state != 0) {
                    if (state != 1 && state != 2) throw IllegalStateException(RESUME_ERROR)
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val handler = node.handler
                    // The handler's own return value is discarded; the branch completes with Unit
                    // once the handler finishes.
                    state = 2
                    // The handler is a suspend extension on the node, so it is started on this continuation.
                    val outcome = suspend { with(handler) { node.invoke() } }.startCoroutineUninterceptedOrReturn(this)
                    if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
            13 -> {
                if (state != 0) {
                    if (state != 1) throw IllegalStateException(RESUME_ERROR)
                    return result.getOrThrow()
                }
                result.getOrThrow()
                // ActionLambda over the search queries channel is run through
                // CoroutineHelpers.coroutineScope, and its return, immediate or after resuming,
                // becomes this coroutine's result.
                val queries = (captured as SearchState).queries as SignalChannel
                state = 1
                return CoroutineHelpers.coroutineScope(ActionLambda(queries, null, 13), this)
            }
            14 -> {
                if (state != 0) {
                    if (state != 1) throw IllegalStateException(RESUME_ERROR)
                    return result.getOrThrow()
                }
                result.getOrThrow()
                // Sets the overlay's visible holder to false through a suspending update whose
                // result, immediate or after resuming, is this coroutine's result.
                val visible = (captured as OverlayState).visible
                state = 1
                return FlowUpdates.set(visible, false, this)
            }
            15 -> {
                val controller = captured as SessionController
                if (state != 0) {
                    if (state != 1) throw IllegalStateException(RESUME_ERROR)
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // Values observed from the controller are fed through transformLatest with the
                    // controller's action, and the transformed flow is collected into
                    // SessionCollector; the branch ends only when that collection ends.
                    val values = SnapshotHelpers.observe(ValueProvider(6, controller))
                    val action = ActionLambda(controller, null, 26)
                    val transformed = FlowHelpers.transformLatest(
                        values,
                        TransformLambda(action as Any, null as Continuation<*>?, 5),
                    )
                    val collector = SessionCollector(0, controller)
                    state = 1
                    if (transformed.collect(collector, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
            16 -> {
                val screen = captured as ListScreen
                if (state != 0) {
                    if (state != 1) throw IllegalStateException(RESUME_ERROR)
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // Reading the Lazy's value creates the view model on first access, so starting
                    // this branch can be what creates it; a value that is not an ItemsViewModel
                    // fails the cast.
                    val uiState = ((screen.viewModelLazy as Lazy<*>).value as ItemsViewModel).state
                    val action = EditingLambda(7, screen)
                    state = 1
                    val collector = FunctionCollector(action, 3)
                    if (uiState.source.collect(collector, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
            17 -> {
                // Never suspends: the int held in state is written under the preference key and
                // commit's Boolean becomes the coroutine's result, so an instance built with value
                // 3 stores 3.
                result.getOrThrow()
                val preference = captured as IntPreference
                return preference.preferences.edit().putInt(preference.key, state).commit()
            }
            18 -> {
                if (state != 0) {
                    if (state != 1) throw IllegalStateException(RESUME_ERROR)
                    return result.getOrThrow()
                }
                result.getOrThrow()
                // The pending job's task runs on this continuation, and its return becomes this
                // coroutine's result.
                val task = (captured as PendingJob).task as EditingTask
                state = 1
                return task.invoke(this)
            }
            19 -> {
                val viewModel = captured as ScreenViewModel
                if (state != 0) {
                    if (state != 1) throw IllegalStateException(RESUME_ERROR)
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // State is published only after the load completes; if load throws, directly
                    // or on resumption, setState is skipped and the previous state stays.
                    val loader = viewModel.loader
                    state = 1
                    if (loader.load(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                viewModel.setState(ScreenState(viewModel.current))
                return Unit
            }
            20 -> {
                val viewModel = captured as TextToImageViewModel
                val hasCredits: Any?
                if (state != 0) {
                    if (state != 1) throw IllegalStateException(RESUME_ERROR)
                    hasCredits = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // Only the first value of hasCredits is read; true sends GenerateEvent, false
                    // sends a ShowPaywallEvent for TEXT_TO_IMAGE with reason REFILL and the source
                    // taken from the view model's args, and a non-Boolean fails the cast.
                    val flow = viewModel.credits.hasCredits
                    state = 1
                    hasCredits = FlowHelpers.first(flow, this)
                    if (hasCredits === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                if (hasCredits as Boolean) {
                    viewModel.send(GenerateEvent)
                } else {
                    val subscriptionScreenOpenedSource = viewModel.args.getPaywallAnalyticsSource()
                    viewModel.send(
                        ShowPaywallEvent(
                            PaywallRequest(subscriptionScreenOpenedSource, PaywallFeature.TEXT_TO_IMAGE, PaywallReason.REFILL)
                        )
                    )
                }
                return Unit
            }
            21 -> {
                if (state != 0) {
                    if (state != 1) throw IllegalStateException(RESUME_ERROR)
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val loadState = (captured as GalleryViewModel).loadState
                    state = 1
                    loadState.emit(LoadState.Loading, this)
                }
                return Unit
            }
            22 -> {
                if (state != 0) {
                    if (state != 1) throw IllegalStateException(RESUME_ERROR)
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val task = captured as SyncTask
                    state = 1
                    // One run of the task's worker; its result is discarded and the branch
                    // completes with Unit.
                    if (task.worker.run(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
            23 -> {
                if (state != 0) {
                    if (state != 1) throw IllegalStateException(RESUME_ERROR)
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val runner = captured as SyncRunner
                    state = 1
                    if (runner.run(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
            24 -> {
                if (state != 0) {
                    if (state != 1) throw IllegalStateException(RESUME_ERROR)
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val refresher = captured as Refresher
                    state = 1
                    // The static refresh receives the captured refresher; the branch completes
                    // with Unit whatever it returns.
                    if (Refresher.refresh(refresher, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
            25 -> {
                val templateState = captured as TemplateState
                if (state != 0) {
                    if (state != 1) throw IllegalStateException(RESUME_ERROR)
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // Updates pass through FlowHelpers.toDistinct before EditingLambda 8 receives
                    // them; collect returns only when that flow ends.
                    val changes = FlowHelpers.toDistinct(templateState.updates)
                    val action = EditingLambda(8, templateState)
                    state = 1
                    if (changes.collect(action, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
            26 -> {
                val libraryState = captured as LibraryState
                if (state != 0) {
                    if (state != 1) throw IllegalStateException(RESUME_ERROR)
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // Changes pass through FlowHelpers.toConflated before EditingLambda 9 receives
                    // them; collect returns only when that flow ends.
                    val changes = FlowHelpers.toConflated(libraryState.changes)
                    val action = EditingLambda(9, libraryState)
                    state = 1
                    if (changes.collect(action, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
            27 -> {
                val node = captured as TooltipNode
                if (state != 0) {
                    if (state != 1) throw IllegalStateException(RESUME_ERROR)
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // The delay length is read from the node when the branch starts; if the wait
                    // ends with an exception, such as on cancellation, getOrThrow rethrows it and
                    // dismiss is not called.
                    val delayMillis = node.delayMillis
                    state = 1
                    if (CoroutineHelpers.delay(delayMillis, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                node.dismiss()
                return Unit
            }
            28 -> {
                if (state != 0) {
                    if (state != 1) throw IllegalStateException(RESUME_ERROR)
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // The cleaner's task runs under DetachedContext through withContext, and this
                    // coroutine waits until it returns before completing with Unit.
                    val task = CleanupTask(captured as CacheCleaner, null, 1)
                    state = 1
                    if (CoroutineHelpers.withContext(DetachedContext, task, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            else -> {
                // Reached by kind 29, which create uses for every kind outside 0 to 28; each
                // filter value goes to the view model's handleFilterChange through a method
                // reference collected with collectLatest.
                val viewModel = captured as FilterViewModel
                if (state != 0) {
                    if (state != 1) throw IllegalStateException(RESUME_ERROR)
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val filter = viewModel.filter
                    val handler = MethodReference(
                        2,
                        viewModel,
                        FilterViewModel::class.java,
                        "handleFilterChange",
                        "handleFilterChange(Lcom/lanrovo/templates/data/models/Filter;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                        0,
                        13,
                    )
                    state = 1
                    if (FlowHelpers.collectLatest(filter, handler, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
        }
    }
}
