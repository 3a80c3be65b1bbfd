/*
 * Runs many unrelated coroutine bodies through a single SuspendLambda subclass. caseIndex picks
 * the body, and label records which suspension point that body is waiting at. firstArg carries the
 * invocation argument or a value that must survive a suspension, while secondArg carries the
 * captured object the body works on. A call goes through invoke, which uses create to build a
 * fresh instance for the given argument and completion and then drives invokeSuspend on it; a
 * later resume calls invokeSuspend again with the stored label. Each branch sets label before its
 * suspending calls so the next entry lands at the right step, and branch 28 delegates to
 * handleVideoStoryEvent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch

import android.content.Context
import appmonitor.AppMonitor
import analytics.GenerationProgressed
import analytics.GenerationQueued
import categories.CategoryItem
import categories.CategoryState
import com.google.android.gms.internal.ads.b90_2
import com.google.android.gms.internal.ads.ds_2
import com.google.android.gms.internal.measurement.a4_2
import com.lanrovo.core.network.genai.model.GeneratingVideoStoryEvent
import com.lanrovo.redwood.sticker.fragment.EmojiFragment
import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen
import editor.EditorTask
import editor.EditorViewModel
import editor.ProjectFilter
import editor.ProjectTask
import editorsession.SaveState
import genjob.GenerationJob
import genjob.GenerationState
import genstatus.EventCommand
import genstatus.GenerationStatusTracker
import genstatus.RefreshCommand
import pagedata.OwnerItems
import pagedata.OwnerKey
import paging.ItemsLoaded
import paging.LoadItems
import paging.ProjectItemsStore
import paging.SelectOwner
import playerevents.PlayerEventsListener
import readiness.DefaultReadinessChecker
import scrolling.ListScroll
import app.emoji.EmojiAdapter
import trim.TrimPlayer
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref

/**
 * One suspend lambda class serving many call sites; [caseIndex] selects the body that runs.
 */
@Suppress("UNCHECKED_CAST")
class SuspendLambdaTask(
    @JvmField var firstArg: Any?,
    @JvmField val secondArg: Any?,
    completion: Continuation<Any?>?,
    @JvmField val caseIndex: Int
) : SuspendLambda(2, completion), Function2<Any?, Continuation<Any?>, Any?> {

    /**
     * Resume point of the running body: 0 means not yet started, and branches store a new value
     * just before a suspending call. A value a branch does not expect makes it throw the "resume
     * before invoke" IllegalStateException.
     */
    @JvmField
    var label: Int = 0

    /**
     * Builds a branch 10 instance with the lifecycle owner in firstArg and the block to run in
     * secondArg; create uses it to copy those two into each new run.
     */
    constructor(
        scope: androidx.lifecycle.y_2,
        block: Function2<Any?, Continuation<Any?>, Any?>,
        completion: Continuation<Any?>?
    ) : this(scope, block, completion, 10)

    /**
     * Builds an instance whose firstArg starts as null, so the invocation argument can be stored
     * there afterwards, as create does for several branches.
     */
    constructor(value: Any?, completion: Continuation<Any?>?, caseIndex: Int) :
        this(null, value, completion, caseIndex)

    /**
     * Builds a branch 22 instance that keeps the block in firstArg and the store in secondArg.
     */
    constructor(
        block: Function2<Any?, Continuation<Any?>, Any?>,
        store: c6.c_2,
        completion: Continuation<Any?>?
    ) : this(block, store, completion, 22)

    /**
     * Body of branch 28: firstArg holds an EventCommand or RefreshCommand, and secondArg holds the
     * GenerationStatusTracker whose jobs list it updates. Label 1 marks a suspension while
     * processing an event, and label 2 marks one inside refresh. Resuming from either only
     * rethrows a failure and returns Unit, because both suspensions are the last step of their
     * path.
     */
    private fun handleVideoStoryEvent(result: Result<Any?>): Any? {
        val storyWorker = secondArg as GenerationStatusTracker
        val task = firstArg
        val suspended = COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.throwOnFailure()
                return Unit
            }
            result.throwOnFailure()
            return Unit
        }
        result.throwOnFailure()
        if (task is EventCommand) {
            val message = task.message
            // The command is dropped from firstArg before any suspension because the resume paths
            // above never read it again.
            firstArg = null
            // Label is set to 1 up front, since onJobFinished and failedJobs.e further down are
            // both given this continuation.
            label = 1
            val monitor = storyWorker.monitor
            val jobs = storyWorker.jobs
            val event = message.payload as GeneratingVideoStoryEvent
            val genMivoViaHash = event.genMivoViaHash
            val outcome: Any? = run process@{
                // Events without a generation hash cannot be matched to a job and are ignored.
                if (genMivoViaHash == null) {
                    return@process Unit
                }
                // The state is looked up through GenerationState.byValue. An unknown value gives
                // null, which takes the progress path below as a state that is neither FINISHED
                // nor ERROR.
                val generationState = GenerationState.byValue.get(event.state) as GenerationState?
                if (message.isReplay) {
                    // Replayed events are dropped unless they report SCHEDULED for a job whose
                    // hash is already in jobs; an empty list returns early without scanning.
                    if (generationState != GenerationState.SCHEDULED) {
                        return@process Unit
                    }
                    val current = jobs.value as Iterable<Any?>
                    if (current is Collection<*> && current.isEmpty()) {
                        return@process Unit
                    }
                    // a replayed event only matters for a job that is already known
                    val iterator = current.iterator()
                    var known = false
                    while (iterator.hasNext()) {
                        if ((iterator.next() as GenerationJob).hash == genMivoViaHash) {
                            known = true
                            break
                        }
                    }
                    if (!known) {
                        return@process Unit
                    }
                }
                // Scheduling path: builds a list in which the job for this hash is marked
                // scheduled, then tries to publish it. It starts again from a fresh read of
                // jobs.value whenever jobs.k returns false for the snapshot and the new list.
                if (generationState == GenerationState.SCHEDULED) {
                    var projectId: Long? = null
                    var snapshot: Any?
                    var updated: List<Any?>
                    do {
                        snapshot = jobs.value
                        updated = snapshot as List<Any?>
                        // The search below leaves index at the position of the first job with this
                        // hash, or -1 when none matches; with hashes [x, h, y] and h sought, index
                        // ends at 1.
                        val copy = gj0.n_2.S0(updated)
                        val size = copy.size
                        var position = 0
                        var index = 0
                        while (true) {
                            if (position >= size) {
                                index = -1
                                break
                            }
                            val candidate = copy.get(position)
                            position++
                            if ((candidate as GenerationJob).hash == genMivoViaHash) {
                                break
                            }
                            index++
                        }
                        val existing: GenerationJob? = if (index >= 0) copy.get(index) as GenerationJob else null
                        // A finished or failed job is left alone: updated stays the snapshot list
                        // and projectId is not set in that pass.
                        if ((existing == null || !existing.isFinished) && (existing == null || !existing.isFailed)) {
                            val base = existing ?: GenerationJob(genMivoViaHash, null, 254)
                            // The event's project id is preferred, with the existing job's id as
                            // the fallback; both can be null.
                            var solneVikId = event.solneVikId
                            if (solneVikId == null) {
                                solneVikId = existing?.projectId
                            }
                            val scheduled = GenerationJob.copy(base, solneVikId, 0, null, true, 57)
                            projectId = scheduled.projectId
                            // An existing job is replaced in place; a new one goes to the front of
                            // the list.
                            if (index >= 0) {
                                copy.set(index, scheduled)
                            } else {
                                copy.add(0, scheduled)
                            }
                            updated = copy
                        }
                    } while (!jobs.k(snapshot, updated))
                    // GenerationQueued is posted only after the loop has ended with jobs.k
                    // returning true, and only when a project id is known.
                    if (projectId != null) {
                        val displayTitle = event.displayTitle
                        (monitor as AppMonitor).eventLog.post(GenerationQueued(projectId, displayTitle))
                    }
                } else {
                    // Progress, finish, error or unknown state: first finds the current job for
                    // this hash in one read of jobs.value, to learn whether it was paused or
                    // resumed and which project id it carries.
                    var match: Any? = null
                    val iterator = (jobs.value as Iterable<Any?>).iterator()
                    while (iterator.hasNext()) {
                        val item = iterator.next()
                        if ((item as GenerationJob).hash == genMivoViaHash) {
                            match = item
                            break
                        }
                    }
                    val existing = match as GenerationJob?
                    val wasPaused = existing != null && existing.isPaused
                    val isResumed = existing != null && existing.isResumed
                    var solneVikId = event.solneVikId
                    if (solneVikId == null) {
                        solneVikId = existing?.projectId
                    }
                    // GenerationProgressed is posted for each such event that has a project id,
                    // even when the list update below is skipped.
                    if (solneVikId != null) {
                        (monitor as AppMonitor).eventLog.post(GenerationProgressed(solneVikId))
                    }
                    // A job that is paused and not resumed ignores plain progress, but a FINISHED
                    // or ERROR event still goes through; a job that is not in the list counts as
                    // not paused.
                    if (!wasPaused || isResumed || generationState == GenerationState.FINISHED ||
                        generationState == GenerationState.ERROR
                    ) {
                        // A missing percent counts as 0 and values above 100 are capped before
                        // scaling, so 50 gives 40.0 and 130 gives 100 * 0.8 = 80.0, which is then
                        // passed to wj0.a_2.x.
                        val percent = event.percent
                        val intValue = percent ?: 0
                        // generation progress fills the first 80 percent
                        val progress = wj0.a_2.x((if (intValue > 100) 100 else intValue) * 0.8)
                        // Update loop with the same retry scheme as the scheduling path. It exits
                        // after jobs.k returns true, or earlier when a follow-up call suspends.
                        while (true) {
                            val snapshot = jobs.value
                            var updated = snapshot as List<Any?>
                            val copy = gj0.n_2.S0(updated)
                            val size = copy.size
                            var position = 0
                            var index = 0
                            while (true) {
                                if (position >= size) {
                                    index = -1
                                    break
                                }
                                val candidate = copy.get(position)
                                position++
                                if ((candidate as GenerationJob).hash == genMivoViaHash) {
                                    break
                                }
                                index++
                            }
                            var job: GenerationJob
                            if (index >= 0) {
                                job = copy.get(index) as GenerationJob
                            } else {
                                // A job missing from the list is created with the event's project
                                // id and put at the front. index stays -1 and is turned into 0
                                // below, which is that front position.
                                job = GenerationJob(genMivoViaHash, event.solneVikId, 252)
                                copy.add(0, job)
                            }
                            // A job already finished or failed is not changed; updated then stays
                            // the snapshot list.
                            if (!job.isFinished && !job.isFailed) {
                                // A paused job that got this far, because it was resumed or the
                                // event is FINISHED or ERROR, is first passed through
                                // GenerationJob.copy with false as its flag argument before the
                                // new state is applied.
                                if (wasPaused) {
                                    job = GenerationJob.copy(job, null, 0, null, false, 191)
                                }
                                val knownProjectId = job.projectId
                                // FINISHED sets progress to the same 80 cap reached by full
                                // generation progress and records the video id. ERROR passes only
                                // the job through copy. Any other state stores the scaled
                                // progress, and both non-error cases prefer the event's project id
                                // over the job's.
                                val next = when (generationState) {
                                    GenerationState.FINISHED -> {
                                        val finishedProgress = wj0.a_2.x(80.0)
                                        val videoId = event.videoId
                                        val eventProjectId = event.solneVikId
                                        GenerationJob.copy(
                                            job, eventProjectId ?: knownProjectId, finishedProgress,
                                            videoId, false, 209
                                        )
                                    }
                                    GenerationState.ERROR -> GenerationJob.copy(job, null, 0, null, false, 239)
                                    else -> {
                                        val eventProjectId = event.solneVikId
                                        GenerationJob.copy(
                                            job, eventProjectId ?: knownProjectId, progress,
                                            null, false, 249
                                        )
                                    }
                                }
                                if (index < 0) {
                                    index = 0
                                }
                                copy.set(index, next)
                                updated = copy
                            }
                            // Once jobs.k returns true, the job is read back from jobs.value and
                            // the follow-up work uses that value; if the job is gone, the loop
                            // just ends.
                            if (jobs.k(snapshot, updated)) {
                                var found: Any? = null
                                val currentIterator = (jobs.value as Iterable<Any?>).iterator()
                                while (currentIterator.hasNext()) {
                                    val item = currentIterator.next()
                                    if ((item as GenerationJob).hash == genMivoViaHash) {
                                        found = item
                                        break
                                    }
                                }
                                val current = found as GenerationJob? ?: break
                                // Completion is handed to onJobFinished only when the stored job
                                // reports isFinished; a suspension there is returned out of the
                                // run block as COROUTINE_SUSPENDED.
                                if (generationState == GenerationState.FINISHED && current.isFinished) {
                                    val finished = storyWorker.onJobFinished(current, this)
                                    if (finished === COROUTINE_SUSPENDED) {
                                        return@process finished
                                    }
                                    break
                                }
                                // On ERROR the hash stops being tracked before the failed job is
                                // passed to failedJobs.e.
                                if (generationState == GenerationState.ERROR && current.isFailed) {
                                    storyWorker.stopTracking(genMivoViaHash)
                                    val emitted = storyWorker.failedJobs.e(current, this)
                                    if (emitted === COROUTINE_SUSPENDED) {
                                        return@process emitted
                                    }
                                }
                                break
                            }
                        }
                    }
                }
                Unit
            }
            // Any outcome other than a suspension ends the body with Unit; a suspension falls
            // through to return COROUTINE_SUSPENDED.
            if (outcome !== suspended) {
                return Unit
            }
        } else {
            // Any command that is neither EventCommand nor RefreshCommand throws
            // NoWhenBranchMatchedException.
            if (task != RefreshCommand) {
                throw NoWhenBranchMatchedException()
            }
            firstArg = null
            // Label 2 is set before refresh so a resume lands in the label-2 path at the top.
            label = 2
            if (GenerationStatusTracker.refresh(storyWorker, this) !== suspended) {
                return Unit
            }
        }
        return suspended
    }

    /**
     * Builds a fresh instance through create and starts it at label 0. Branches 3, 15, 16, 17, 18
     * and 20 have no normal result, so for them COROUTINE_SUSPENDED is reported whatever the first
     * step returned. Other branches return whatever invokeSuspend returned.
     */
    override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? {
        val task = create(p1, p2) as SuspendLambdaTask
        return when (caseIndex) {
            3, 15, 16, 17, 18, 20 -> {
                task.invokeSuspend(Result.success(Unit))
                COROUTINE_SUSPENDED
            }
            else -> task.invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * Dispatches on caseIndex, then on label inside the branch. returnValue starts as Unit and
     * becomes COROUTINE_SUSPENDED when a callee suspends. result.throwOnFailure() runs on each
     * entry so a failure from the awaited call is rethrown, and a label the branch never sets
     * throws IllegalStateException.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val captured = this.secondArg
        val suspended = COROUTINE_SUSPENDED
        val switchIndex = this.caseIndex
        var returnValue: Any? = Unit

        return when (switchIndex) {
            // Branches 0 and 1 hand secondArg to firstArg's b method and return Unit or
            // COROUTINE_SUSPENDED; they differ only in how secondArg is cast.
            0 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val source = firstArg as g0.l
                    val interaction = captured as g0.h_2
                    label = 1
                    if (source.b(interaction, this) === suspended) {
                        returnValue = suspended
                    }
                }
                returnValue
            }
            1 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val source = firstArg as g0.l
                    val interaction = captured as g0.i_2
                    label = 1
                    if (source.b(interaction, this) === suspended) {
                        returnValue = suspended
                    }
                }
                returnValue
            }
            2 -> {
                // Registers a PlayerEventsListener on player.S. It then passes the producer and a
                // CleanupAction holding the same player and listener to dh.c_2.g, which is awaited
                // as the final step.
                val player = captured as k7.z_2
                val producer = firstArg as nk0.w_2
                val state = label
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val listener = PlayerEventsListener(0, producer)
                    player.S.a(listener)
                    val removal = CleanupAction(player, 2, listener)
                    // The producer is cleared from firstArg before suspending, since the resume
                    // path needs nothing from it.
                    firstArg = null
                    label = 1
                    if (dh.c_2.g(producer, removal, this) === suspended) {
                        returnValue = suspended
                    }
                }
                returnValue
            }
            3 -> {
                // No normal result: after com.bumptech.glide.d_2.J is started, the body only
                // returns COROUTINE_SUSPENDED. A resume at label 1 rethrows a failure or throws
                // KotlinNothingValueException.
                val state = label
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.throwOnFailure()
                    throw KotlinNothingValueException()
                }
                result.throwOnFailure()
                val source = firstArg as a7.x0_2
                val block = captured as Function2<Any?, Continuation<Any?>, Any?>
                label = 1
                com.bumptech.glide.d_2.J(source, block, this)
                suspended
            }
            4 -> {
                // Returns what loader.c produced, either directly or, after a suspension, as the
                // value result resumes with. value starts as COROUTINE_SUSPENDED so a suspending
                // call is passed straight back.
                var value: Any? = suspended
                val state = label
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.throwOnFailure()
                    value = result.getOrNull()
                } else {
                    result.throwOnFailure()
                    val loader = (firstArg as aa.a_2).a
                    val request = captured as ca.b_2
                    label = 1
                    val outcome = loader.c(request, this)
                    if (outcome !== value) {
                        value = outcome
                    }
                }
                value
            }
            5 -> {
                // Loads emojis with the fragment's l0() context through lk0.a0_2.M and an
                // EditorTask. It then gives the list to the adapter and calls adapter.f(); the
                // first pass and a resume at label 1 both reach that adapter step.
                val state = label
                val emojis: Any?
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.throwOnFailure()
                    emojis = result.getOrNull()
                } else {
                    result.throwOnFailure()
                    val context: Context = (firstArg as EmojiFragment).l0()
                    label = 1
                    emojis = lk0.a0_2.M(sk0.d_2.y, EditorTask(context, null, 2), this)
                    if (emojis === suspended) {
                        return suspended
                    }
                }
                val list = emojis as List<Any?>
                val adapter = captured as EmojiAdapter
                adapter.emojis = list
                adapter.f()
                returnValue
            }
            6 -> {
                // Save-finalization flow: label 1 waits for the first readiness value, label 2 for
                // awaitReady, and label 3 for the saved project. saveState is read from firstArg
                // on every entry, which is why it is stored back there before labels 1 and 2.
                val viewModel = captured as EditorViewModel
                val checker = viewModel.readinessChecker
                val saveState = firstArg as SaveState?
                val state = label
                val project: Any?
                if (state == 3) {
                    result.throwOnFailure()
                    project = result.getOrNull()
                } else {
                    if (state != 2) {
                        val isReady: Any?
                        if (state == 1) {
                            result.throwOnFailure()
                            isReady = result.getOrNull()
                        } else if (state == 0) {
                            result.throwOnFailure()
                            // Returns Unit at once when canFinalize() is false; nothing else is
                            // touched.
                            if (!viewModel.canFinalize()) {
                                return returnValue
                            }
                            val readyFlow = (checker as DefaultReadinessChecker).readyFlow
                            firstArg = saveState
                            label = 1
                            isReady = ok0.o_2.w(readyFlow, this)
                            if (isReady === suspended) {
                                return suspended
                            }
                        } else {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        // When not ready, the save progress drops to 0 while awaitReady runs.
                        if (!(isReady as Boolean)) {
                            EditorViewModel.setSaveProgress(viewModel, 0.0f)
                            firstArg = saveState
                            label = 2
                            if (checker.awaitReady(this) === suspended) {
                                return suspended
                            }
                        }
                    } else {
                        result.throwOnFailure()
                    }
                    // A Saved state sets progress to 0.1 and goes on to wait for the project. Any
                    // other state, null included, sets 0.3 and stops here.
                    val progress = when (saveState) {
                        SaveState.Saved -> 0.1f
                        else -> 0.3f
                    }
                    EditorViewModel.setSaveProgress(viewModel, progress)
                    if (saveState != SaveState.Saved) {
                        return returnValue
                    }
                    val projectUpdates = viewModel.session.projectUpdates
                    val filter = ProjectFilter(2, 0, null)
                    // firstArg is cleared since nothing after label 3 reads saveState.
                    firstArg = null
                    label = 3
                    project = ok0.o_2.z(projectUpdates, filter, this)
                    if (project === suspended) {
                        return suspended
                    }
                }
                // A null project ends the flow quietly; a non-null one is logged and a ProjectTask
                // is started on viewModel.scope().
                val data = project as ProjectData?
                if (data != null) {
                    gn0.d_2.a.b("finalizedProject projectId%s", data.projectId)
                    lk0.a0_2.A(viewModel.scope(), null, null, ProjectTask(data, viewModel, null, 0), 3)
                }
                returnValue
            }
            7 -> {
                val data = captured as ProjectData
                // Reads pendingProjectId and then calls pendingProjectId.l(null) whether or not a
                // value was there. A null value ends the body; otherwise lk0.a0_2.m(500L) runs
                // before openScreen.
                val viewModel = firstArg as EditorViewModel
                val session = viewModel.session
                val state = label
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val value = session.pendingProjectId.value as Long?
                    session.pendingProjectId.l(null)
                    if (value == null) {
                        return returnValue
                    }
                    label = 1
                    if (lk0.a0_2.m(500L, this) === suspended) {
                        return suspended
                    }
                }
                // The screen passed is gj0.n_2.u0(data.screens), with a.a_2.n(data.screens) as the
                // second argument.
                viewModel.openScreen(gj0.n_2.u0(data.screens) as Screen, a.a_2.n(data.screens), null)
                returnValue
            }
            8 -> {
                // Runs runner.b against an androidx.lifecycle.m0_2 built from runner.a and the
                // scope's m(), then runs runner.d. runner.d is reached only after the block
                // finishes without a failure, because throwOnFailure precedes it on resume.
                val runner = captured as re.x1_2
                val state = label
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val scope = firstArg as lk0.y_2
                    val liveDataScope = androidx.lifecycle.m0_2(runner.a as androidx.lifecycle.g_2, scope.m())
                    val block = runner.b as androidx.lifecycle.n_2
                    label = 1
                    if (block.invoke(liveDataScope, this) === suspended) {
                        return suspended
                    }
                }
                (runner.d as CompletionAction).invoke()
                returnValue
            }
            9 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    // Passes an androidx.lifecycle.m_2 collector wrapping secondArg to firstArg's
                    // b and awaits it.
                    val flow = firstArg as ok0.i_2
                    val collector = androidx.lifecycle.m_2(0, captured as nk0.w_2)
                    label = 1
                    if (flow.b(collector, this) === suspended) {
                        returnValue = suspended
                    }
                }
                returnValue
            }
            10 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    // Runs the block from secondArg inside a LifecycleBlockTask built with the
                    // owner's g, through lk0.a0_2.M with qk0.n_2.a.L, and returns Unit once that
                    // finishes.
                    val lifecycle = (firstArg as androidx.lifecycle.y_2).g
                    val block = captured as SuspendLambda
                    label = 1
                    if (lk0.a0_2.M(
                            qk0.n_2.a.L,
                            LifecycleBlockTask(lifecycle, block as Function2<Any?, Continuation<Any?>, Any?>, null),
                            this
                        ) === suspended
                    ) {
                        returnValue = suspended
                    }
                }
                returnValue
            }
            11 -> {
                val liveDataScope = firstArg as androidx.lifecycle.m0_2
                val state = label
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val target = liveDataScope.a
                    label = 1
                    target.m(this)
                    if (returnValue === suspended) {
                        return suspended
                    }
                }
                // After liveDataScope.a.m(this) has run, secondArg is passed to liveDataScope.a.l.
                liveDataScope.a.l(captured)
                returnValue
            }
            12 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val scope = firstArg
                    // Invokes the captured block with firstArg as its first argument. The block's
                    // own result is not returned, only Unit or COROUTINE_SUSPENDED.
                    val block = captured as Function2<Any?, Continuation<Any?>, Any?>
                    label = 1
                    if (block.invoke(scope, this) === suspended) {
                        returnValue = suspended
                    }
                }
                returnValue
            }
            13 -> {
                val categoryState = firstArg as CategoryState
                val state = label
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    // When scrolling is not locked, the target id is gj0.n_2.m0(selectedIds), or
                    // defaultId when that is null, and the list scrolls to that item's position.
                    // With item ids [4, 7, 9] and target 7, index is 1; a target not among the
                    // items gives -1 and no scroll.
                    if (!categoryState.isScrollLocked) {
                        val lastSelected = gj0.n_2.m0(categoryState.selectedIds) as Int?
                        val targetId = lastSelected ?: categoryState.defaultId
                        var index = 0
                        val iterator = categoryState.items.iterator()
                        while (true) {
                            if (!iterator.hasNext()) {
                                index = -1
                                break
                            }
                            if ((iterator.next() as CategoryItem).id == targetId) {
                                break
                            }
                            index++
                        }
                        if (index >= 0) {
                            val listState = captured as k0.v_2
                            label = 1
                            if (ListScroll.scrollTo(listState, index, this) === suspended) {
                                return suspended
                            }
                        }
                        return returnValue
                    }
                }
                returnValue
            }
            14 -> {
                // First awaits u1.p_2.u(context).a with an IndexedCallback(2) wrapped in g2.a_2,
                // where context is this coroutine's own context. It then collects firstArg's i()
                // flow into a c1.b_2 collector. A null flow ends the body with Unit, and a resume
                // at label 2 throws KotlinNothingValueException.
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        result.throwOnFailure()
                        throw KotlinNothingValueException()
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val callback = IndexedCallback(2)
                    label = 1
                    if (u1.p_2.u(context).a(g2.a_2(callback, 3), this) === suspended) {
                        return suspended
                    }
                }
                val flow = (firstArg as c1.d_2).i()
                if (flow == null) {
                    return returnValue
                }
                val collector = c1.b_2(0, captured as c1.c0_2)
                label = 2
                ok0.f1_2.m(flow as ok0.f1_2, collector, this)
                returnValue = suspended
                returnValue
            }
            15 -> {
                // Same no-result shape as branch 3, running target.b with a c1.h_2 built from
                // secondArg.
                val state = label
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.throwOnFailure()
                    throw KotlinNothingValueException()
                }
                result.throwOnFailure()
                val target = firstArg as c1.t1_2
                val source = captured as hg0.b_2
                val handler = c1.h_2(source)
                label = 1
                target.b(handler, this)
                suspended
            }
            16 -> {
                // Same first wait as branch 14, then collects firstArg's flow into c1.b_2(1,
                // source) at label 2. Whether collection returns or is resumed, the branch ends in
                // KotlinNothingValueException, so it has no normal result.
                val state = label
                if (state == 2) {
                    result.throwOnFailure()
                } else {
                    if (state == 1) {
                        result.throwOnFailure()
                    } else if (state == 0) {
                        result.throwOnFailure()
                        val callback = IndexedCallback(2)
                        label = 1
                        if (u1.p_2.u(context).a(g2.a_2(callback, 3), this) === suspended) {
                            return suspended
                        }
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    val flow: ok0.i_2 = firstArg as ok0.y0_2
                    val collector = c1.b_2(1, captured as hg0.b_2)
                    label = 2
                    if (flow.b(collector, this) === suspended) {
                        return suspended
                    }
                }
                throw KotlinNothingValueException()
            }
            17 -> {
                // Cursor blink loop driven by cursor.c. Label 1 follows the join of the previous
                // job, label 2 follows lk0.a0_2.h when cursor.a is false, label 3 follows a wait
                // with the cursor visible, and label 4 follows a wait with it hidden.
                val cursor = captured as c1.r_2
                val alpha = cursor.c
                val state = label
                when (state) {
                    0 -> {
                        result.throwOnFailure()
                        // A previous job held in firstArg gets d(null) and is then joined with W
                        // before blinking starts.
                        val previous = firstArg as lk0.c1_2?
                        if (previous != null) {
                            label = 1
                            previous.d(null)
                            val joined = previous.W(this)
                            val outcome = if (joined === suspended) joined else returnValue
                            if (outcome === suspended) {
                                return suspended
                            }
                        }
                    }
                    1 -> result.throwOnFailure()
                    2, 3, 4 -> {}
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // blinks the cursor every 500 ms; it is hidden again once the loop ends with an error
                try {
                    if (state == 2) {
                        result.throwOnFailure()
                        throw KotlinNothingValueException()
                    }
                    // A fresh start, or a resume after the join, shows the cursor first. When
                    // cursor.a is false it stops at label 2, and a resume there throws
                    // KotlinNothingValueException.
                    if (state == 0 || state == 1) {
                        alpha.o(1.0f)
                        if (!cursor.a) {
                            label = 2
                            lk0.a0_2.h(this)
                            return suspended
                        }
                    }
                    // Resuming after the hidden-phase wait makes the cursor visible again before
                    // the next wait.
                    if (state == 4) {
                        result.throwOnFailure()
                        alpha.o(1.0f)
                    }
                    if (state == 3) {
                        result.throwOnFailure()
                    } else {
                        label = 3
                        if (lk0.a0_2.m(500L, this) === suspended) {
                            return suspended
                        }
                    }
                    // Each pass hides the cursor, waits at label 4, shows it and waits at label 3.
                    // The loop is left only when a wait actually suspends, so waits that return at
                    // once keep alternating here.
                    do {
                        alpha.o(0.0f)
                        label = 4
                        if (lk0.a0_2.m(500L, this) === suspended) {
                            break
                        }
                        alpha.o(1.0f)
                        label = 3
                    } while (lk0.a0_2.m(500L, this) !== suspended)
                    return suspended
                } catch (e: Throwable) {
                    alpha.o(0.0f)
                    throw e
                }
            }
            18 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.throwOnFailure()
                    throw KotlinNothingValueException()
                }
                result.throwOnFailure()
                // No normal result: hands the node and source to k3.h2_2.a and reports a
                // suspension; a resume at label 1 throws KotlinNothingValueException.
                val node = firstArg as c1.e0_2
                val source = captured as ac.s_2
                label = 1
                k3.h2_2.a(node, source, this)
                suspended
            }
            19 -> {
                val node = captured as c1.h1
                val state = label
                if (state != 0) {
                    if (state != 1 && state != 2 && state != 3) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    // Ordinals 17, 18 and 19 of firstArg pick node.Y's e(false), s or f, with
                    // labels 1, 3 and 2. Any other ordinal returns Unit at once, and a resume at
                    // labels 1 to 3 only rethrows a failure and returns Unit.
                    when ((firstArg as s0.t0_2).ordinal) {
                        17 -> {
                            val selection = node.Y
                            label = 1
                            selection.e(false, this)
                            if (returnValue !== suspended) {
                                return returnValue
                            }
                        }
                        18 -> {
                            val selection = node.Y
                            label = 3
                            if (selection.s(this) !== suspended) {
                                return returnValue
                            }
                        }
                        19 -> {
                            val selection = node.Y
                            label = 2
                            selection.f(this)
                            if (returnValue !== suspended) {
                                return returnValue
                            }
                        }
                        else -> return returnValue
                    }
                    returnValue = suspended
                }
                returnValue
            }
            20 -> {
                val node = captured as c1.h1
                val state = label
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.throwOnFailure()
                    throw KotlinNothingValueException()
                }
                // No normal result: passes inputScope, node's W and X, a0.c(c0_3), e0, the
                // looked-up view configuration and three callbacks built from node to c1.f0_2.C.
                result.throwOnFailure()
                val inputScope = firstArg as k3.n0_2
                val textState = node.W
                val layoutState = node.X
                val keyboardOptions = node.a0.c(node.c0_3)
                // imeAction is built by b40.h_2 from node together with the onImeActionPerformed
                // name and signature strings.
                val imeAction = b40.h_2(
                    1, node, c1.h1::class.java, "onImeActionPerformed",
                    "onImeActionPerformed-KlQnJC8(I)Z", 8, 20
                )
                val valueCallback = c1.b1_2(node, 12)
                val requests = node.e0
                val viewConfiguration = j3.l.h(node, k3.j1.s) as k3.t2_2
                val focusCallback = c1.c1_2(node, 8)
                label = 1
                c1.f0_2.C(
                    inputScope, textState, layoutState, keyboardOptions, imeAction, valueCallback,
                    requests, viewConfiguration, focusCallback, this
                )
                suspended
            }
            21 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    // Passes secondArg's list and firstArg to a4_2.d and awaits it.
                    val target = firstArg as c6.h_2
                    val list = captured as List<Any?>
                    label = 1
                    if (a4_2.d(list, target, this) === suspended) {
                        returnValue = suspended
                    }
                }
                returnValue
            }
            22 -> {
                // Runs the block in firstArg with secondArg's b and returns the block's own
                // result, or the value it later resumes with.
                var value: Any? = suspended
                val state = label
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.throwOnFailure()
                    value = result.getOrNull()
                } else {
                    result.throwOnFailure()
                    val block = firstArg as SuspendLambda
                    val data = (captured as c6.c_2).b
                    label = 1
                    val outcome = (block as Function2<Any?, Continuation<Any?>, Any?>).invoke(data, this)
                    if (outcome !== value) {
                        value = outcome
                    }
                }
                value
            }
            23 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    // Calls the static c6.a0_2.c with the store from secondArg and the target from
                    // firstArg.
                    val target = firstArg as c6.m0_2
                    val store = captured as c6.a0_2
                    label = 1
                    if (c6.a0_2.c(store, target, this) === suspended) {
                        returnValue = suspended
                    }
                }
                returnValue
            }
            24 -> {
                // Channel worker gated by the AtomicInteger at owner.K.r. Each pass calls
                // lk0.a0_2.o on the scope's m(), receives an element from owner.J at label 1 and
                // hands it to the owner.y handler at label 2. The counter is decremented after
                // each handled element, and reaching 0 ends the body with Unit; with the counter
                // at 2 and nothing else changing it, two elements are handled.
                val owner = captured as ds_2
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        result.throwOnFailure()
                    } else {
                        // Resume after a receive: the handler saved in firstArg is taken back, and
                        // the received value, result.getOrNull(), is handled.
                        val handler = firstArg as SuspendLambdaTask
                        result.throwOnFailure()
                        firstArg = null
                        label = 2
                        if (handler.invoke(result.getOrNull(), this) === suspended) {
                            return suspended
                        }
                    }
                    if (((owner.K as a7.a_2).r as AtomicInteger).decrementAndGet() == 0) {
                        return returnValue
                    }
                } else {
                    result.throwOnFailure()
                    // The counter must be positive on entry; 0 or less throws
                    // IllegalStateException("Check failed.").
                    if (((owner.K as a7.a_2).r as AtomicInteger).get() <= 0) {
                        throw IllegalStateException("Check failed.")
                    }
                }
                while (true) {
                    lk0.a0_2.o((owner.r as lk0.y_2).m())
                    val handler = owner.y as SuspendLambdaTask
                    val channel = owner.J as nk0.j_2
                    // The handler is kept in firstArg across the receive because the label-1
                    // resume path reads it from there.
                    firstArg = handler
                    label = 1
                    val element = channel.j(this)
                    if (element === suspended) {
                        break
                    }
                    firstArg = null
                    label = 2
                    // Each handler.invoke goes through create, so every element is handled by a
                    // fresh SuspendLambdaTask copy of the owner's handler.
                    if (handler.invoke(element, this) === suspended) {
                        break
                    }
                    if (((owner.K as a7.a_2).r as AtomicInteger).decrementAndGet() == 0) {
                        return returnValue
                    }
                }
                returnValue = suspended
                returnValue
            }
            25 -> {
                // Playback position loop: runs while lk0.a0_2.y(scope) holds. Each pass publishes
                // currentPosition to trimPlayer.position and then calls lk0.a0_2.m(16L) at label
                // 1.
                val trimPlayer = captured as TrimPlayer
                val player = trimPlayer.player
                val scope = firstArg as lk0.y_2
                val state = label
                if (state != 0 && state != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.throwOnFailure()
                // publishes the position about every frame until the trim end is reached
                while (lk0.a0_2.y(scope)) {
                    val currentPosition = player.currentPosition
                    // At or past the trim end, the player gets a0(false), isPlaying is set to
                    // false and onPlaybackEnded runs, then the loop ends with Unit. With
                    // endPositionMs 5000, a position of 5000 or 5003 stops playback, while 4990 is
                    // published.
                    if (currentPosition >= trimPlayer.endPositionMs) {
                        player.a0(false)
                        trimPlayer.isPlaying.m(null, false)
                        TrimPlayer.onPlaybackEnded(trimPlayer)
                        break
                    }
                    trimPlayer.position.m(null, currentPosition)
                    // scope is written back to firstArg since it is read from there when the body
                    // resumes.
                    firstArg = scope
                    label = 1
                    if (lk0.a0_2.m(16L, this) === suspended) {
                        returnValue = suspended
                        break
                    }
                }
                returnValue
            }
            26 -> {
                val state = label
                // Failure is rethrown for every label here. Only label 0 calls target.n with the
                // captured name; any other label returns Unit.
                result.throwOnFailure()
                if (state == 0) {
                    val target = firstArg as b90_2
                    val name = captured as String
                    label = 1
                    if (target.n(name, this) === suspended) {
                        returnValue = suspended
                    }
                }
                returnValue
            }
            27 -> {
                // Handles the ProjectItemsStore action in firstArg. LoadItems defers to loadItems
                // at label 1, SelectOwner selects and may request a first page at label 2, and
                // ItemsLoaded merges into the cache without suspending. Anything else throws
                // NoWhenBranchMatchedException.
                val store = captured as ProjectItemsStore
                val selected = store.selected
                val cache = store.cache
                val state = label
                if (state != 0) {
                    if (state != 1 && state != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val action = firstArg
                    if (action is LoadItems) {
                        label = 1
                        if (ProjectItemsStore.loadItems(store, action, this) !== suspended) {
                            return returnValue
                        }
                    } else {
                        if (action !is SelectOwner) {
                            if (action !is ItemsLoaded) {
                                throw NoWhenBranchMatchedException()
                            }
                            val ownerId = action.ownerId
                            // New items are appended after the cached ones for this owner, or
                            // after a new OwnerItems(ownerId) when none is cached. The merged
                            // builder then goes through bh.a_2.p before being stored.
                            val existing = cache.getOrDefault(OwnerKey(ownerId), OwnerItems(ownerId)) as OwnerItems
                            val builder = hj0.i_2()
                            builder.addAll(existing.items)
                            val newItems = action.items
                            builder.addAll(newItems)
                            // Worked values for the more-pages flag stored below: 15 or more new
                            // items give true, while 14 or 0 give false.
                            val merged = bh.a_2.p(builder)
                            // a full page of 15 items means more may follow
                            cache.put(
                                OwnerKey(ownerId),
                                OwnerItems.copy(
                                    existing, gj0.n_2.R0(merged),
                                    !newItems.isEmpty() && newItems.size >= 15, false, 1
                                )
                            )
                            val current = selected.value as OwnerItems?
                            var currentKey: OwnerKey? = null
                            if (current != null) {
                                currentKey = OwnerKey(current.ownerId)
                            }
                            // If the loaded owner is the one currently selected, selected is set
                            // to the freshly stored entry, repeating until selected.k returns
                            // true.
                            if (currentKey != null && currentKey.value == ownerId) {
                                var previous: Any?
                                do {
                                    previous = selected.value
                                } while (!selected.k(previous, cache.get(OwnerKey(ownerId)) as OwnerItems?))
                            }
                            return returnValue
                        }
                        val ownerId = action.ownerId
                        // Label 2 is set before the cache work so a suspension in loadRequests.e
                        // resumes at the shared label-2 path.
                        label = 2
                        val key = OwnerKey(ownerId)
                        var entry: Any? = cache.get(key)
                        // A missing cache entry is created as OwnerItems(ownerId) and stored
                        // before selection.
                        if (entry == null) {
                            entry = OwnerItems(ownerId)
                            cache.put(key, entry)
                        }
                        val items = entry as OwnerItems
                        var previous: Any?
                        do {
                            previous = selected.value
                        } while (!selected.k(previous, items))
                        var outcome: Any? = returnValue
                        // An owner with no cached items triggers a LoadItems(ownerId, 0) request
                        // through loadRequests.e; an owner that has items is only selected.
                        if (items.items.isEmpty()) {
                            outcome = store.loadRequests.e(LoadItems(ownerId, 0), this)
                            if (outcome !== COROUTINE_SUSPENDED) {
                                outcome = returnValue
                            }
                        }
                        if (outcome !== suspended) {
                            return returnValue
                        }
                    }
                    returnValue = suspended
                }
                returnValue
            }
            28 -> handleVideoStoryEvent(result)
            else -> {
                // Back-handling body, reached for every caseIndex not matched above. If
                // backHandler.z() is false it returns at once. Otherwise it builds a progress flow
                // from channel K and a d.g_2 step that receives the collected flag, then awaits
                // block J on that flow.
                val backHandler = captured as d.h_2
                val state = label
                val collected: Ref.BooleanRef
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    collected = firstArg as Ref.BooleanRef
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    if (!backHandler.z()) {
                        return returnValue
                    }
                    collected = Ref.BooleanRef()
                    val block = backHandler.J
                    // Throws NullPointerException when K is null.
                    val channel = backHandler.K!!
                    val events = ok0.o_2.p(channel)
                    val onEach = d.g_2(collected, null, 0)
                    val progressFlow = ok0.r_2(events, onEach)
                    // collected is kept in firstArg so the label-1 resume checks the same flag
                    // object.
                    firstArg = collected
                    label = 1
                    if (block.invoke(progressFlow, this) === suspended) {
                        return suspended
                    }
                }
                // After the block returns, an unset collected flag throws IllegalStateException.
                if (!collected.element) {
                    throw IllegalStateException("You must collect the progress flow")
                }
                returnValue
            }
        }
    }

    /**
     * Makes the instance that actually runs: every path carries secondArg over, and the branch
     * decides whether the invocation value is kept.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val next = completion as Continuation<Any?>
        // Any caseIndex outside 0 to 28 is rebuilt as 29 with firstArg null, which reaches the
        // final else branch of invokeSuspend. The indices in 0 to 27 not listed here keep both
        // fields and ignore the value.
        val task = when (caseIndex) {
            // These branches read their invocation value, so it goes into firstArg of a copy that
            // keeps caseIndex.
            2, 6, 8, 12, 20, 21, 23, 25, 28 -> {
                val created = SuspendLambdaTask(secondArg, next, caseIndex)
                created.firstArg = value
                created
            }
            // Branches 10 and 22 keep both captured values and drop the invocation value, through
            // their dedicated constructors.
            10 -> SuspendLambdaTask(
                firstArg as androidx.lifecycle.y_2,
                secondArg as Function2<Any?, Continuation<Any?>, Any?>,
                next
            )
            22 -> SuspendLambdaTask(
                firstArg as Function2<Any?, Continuation<Any?>, Any?>,
                secondArg as c6.c_2,
                next
            )
            // Branch 24 starts with firstArg null and ignores the value, since that branch uses
            // firstArg only to hold the handler across a receive.
            24 -> SuspendLambdaTask(secondArg, next, 24)
            in 0..27 -> SuspendLambdaTask(firstArg, secondArg, next, caseIndex)
            else -> SuspendLambdaTask(secondArg, next, 29)
        }
        return task as Continuation<Unit>
    }
}
