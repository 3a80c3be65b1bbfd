/*
 * Runs six coroutine bodies in one suspend-lambda class, and the constructor fixes which one
 * through caseIndex. create copies the captured values into a fresh instance for that case and
 * stores the receiver in savedState. invoke starts that copy, and invokeSuspend hands each resume
 * to one case method. Each case method is a state machine: label records the resume point, and
 * savedState, argument and owner hold the scope, samples or list nodes that must outlive a
 * suspension. These fields are written before every suspending call and read back in the branch
 * for the matching label. Five cases wait on pointer events from a CallbackModifierNode, and case
 * 3 yields the child jobs of a ParentJob through a YieldScope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.selection

import app.compose.ui.SelectionCollector
import app.compose.ui.SelectionHandles
import app.layout2.SelectionCallback
import app.magnifier.LayerRef
import app.magnifier.TextFieldState
import app.util5.AppUtils2
import checks.Preconditions
import collection.NodeVector
import com.google.android.gms.internal.measurement.a4_2
import com.google.android.gms.internal.measurement.y3_2
import drag.DragOffsetState
import focus.FocusTarget
import geometry.PackedOffset
import gesture.ClickCounter
import handle.TimestampState
import hover.HoverSuspendLambda
import jobs.ChildNode
import jobs.IncompleteState
import jobs.Launcher
import jobs.NodeListHead
import jobs.ParentJob
import jobs.TaskScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.internal.LockFreeLinkedListNode
import modifier.ChainNode
import node.DelegatingChainNode
import node.NodeTraversal
import platform.TouchConfig
import app.selection.CallbackModifierNode
import pointer.GestureEvent
import pointer.SelectionMode
import pointer.SelectionSample
import pointer.SelectionUtils
import sequence.YieldScope
import textfield.DragSelectionHandler
import textfield.HandleKind
import textselection.HandleGeometry
import textselection.MouseSelectionHandler

// Suspend lambda whose body is chosen by caseIndex; the other fields hold captured values
// and the state kept across suspensions.
class SelectionSuspendLambda : SuspendLambda, (Any?, Any?) -> Any? {
    /**
     * Set by create to the receiver, which every case reads on label 0 as its scope and writes
     * back before each suspension. Case 2 clears it before its last delegated call, because
     * nothing reads it afterwards.
     */
    @JvmField var savedState: Any? = null
    /**
     * Resume point of the running case. 0 means first entry, and any value the case does not
     * handle throws the 'resume before invoke' error.
     */
    @JvmField var label: Int = 0
    /**
     * Chosen by the constructor and read by create, invoke and invokeSuspend. Values 0 to 4 pick
     * their own case, and any other value runs caseFive.
     */
    @JvmField val caseIndex: Int
    /**
     * The ClickCounter in case 2 and the TaskScope in case 5. In the other cases it holds the
     * first-down sample or the node-list head, saved across a suspension.
     */
    @JvmField var argument: Any? = null
    /**
     * The MouseSelectionHandler in case 2 and the TimestampState in case 1. In the other cases it
     * holds the pointer pass, the last sample or the current list node, saved across a suspension.
     */
    @JvmField var owner: Any? = null
    /**
     * The value create must hand to the copy. By caseIndex it is a SelectionRegistry, LayerRef,
     * DragSelectionHandler, ParentJob, DragOffsetState or SelectionCallback.
     */
    @JvmField val captured: Any?

    constructor(counter: ClickCounter, mouseHandler: MouseSelectionHandler, dragHandler: DragSelectionHandler,
                completion: Continuation<Any?>?) : super(2, completion) {
        // Case 2 keeps three values in argument, owner and captured, so create can rebuild it from
        // all three.
        caseIndex = 2
        argument = counter
        owner = mouseHandler
        captured = dragHandler
    }

    /**
     * Case 1 puts the handle state in owner, because its body later reuses argument for the
     * first-down sample.
     */
    constructor(handleState: TimestampState, reveal: LayerRef, completion: Continuation<Any?>?) : super(2, completion) {
        caseIndex = 1
        owner = handleState
        captured = reveal
    }

    /**
     * Used for the cases that capture a single value; create calls it for cases 0, 3 and 4.
     */
    constructor(captured: Any?, completion: Continuation<Any?>?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        this.captured = captured
    }

    /**
     * Case 5 keeps the scope for launching hover work in argument, and its body reuses owner for
     * the pointer pass.
     */
    constructor(scope: TaskScope, callback: SelectionCallback, completion: Continuation<Any?>?) : super(2, completion) {
        caseIndex = 5
        argument = scope
        captured = callback
    }

    /**
     * Builds a new instance on every call, so each run gets its own label and saved fields. The
     * value becomes savedState. Each cast assumes the fields were set by the constructor that
     * matches caseIndex, and any caseIndex above 4 is rebuilt as case 5.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val continuation = completion as Continuation<Any?>
        val copy = when (caseIndex) {
            0 -> SelectionSuspendLambda(captured as SelectionRegistry, continuation, 0)
            1 -> SelectionSuspendLambda(owner as TimestampState, captured as LayerRef, continuation)
            2 -> SelectionSuspendLambda(argument as ClickCounter, owner as MouseSelectionHandler,
                    captured as DragSelectionHandler, continuation)
            3 -> SelectionSuspendLambda(captured as ParentJob, continuation, 3)
            4 -> SelectionSuspendLambda(captured as DragOffsetState, continuation, 4)
            else -> SelectionSuspendLambda(argument as TaskScope, captured as SelectionCallback, continuation)
        }
        copy.savedState = value
        @Suppress("UNCHECKED_CAST")
        return copy as Continuation<Unit>
    }

    /**
     * Creates a copy and starts it with a Unit result, so the copy enters its case with label 0.
     * Cases 0, 1, 2 and 4 take a CallbackModifierNode receiver and case 3 takes a YieldScope. In
     * the else branch the value from invokeSuspend is not returned, and COROUTINE_SUSPENDED is
     * returned instead.
     */
    override fun invoke(receiver: Any?, completion: Any?): Any? = when (caseIndex) {
        0, 1, 2, 4 -> (create(receiver as CallbackModifierNode, completion as Continuation<*>) as SelectionSuspendLambda)
                .invokeSuspend(Result.success(Unit))
        3 -> (create(receiver as YieldScope, completion as Continuation<*>) as SelectionSuspendLambda)
                .invokeSuspend(Result.success(Unit))
        else -> {
            (create(receiver as CallbackModifierNode, completion as Continuation<*>) as SelectionSuspendLambda)
                    .invokeSuspend(Result.success(Unit))
            COROUTINE_SUSPENDED
        }
    }

    /**
     * The same instance is resumed here after each suspension, with the resumed value or failure
     * in result.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? = when (caseIndex) {
        0 -> caseZero(result)
        1 -> caseOne(result)
        2 -> caseTwo(result)
        3 -> caseThree(result)
        4 -> caseFour(result)
        else -> caseFive(result)
    }

    /**
     * Waits for a first down of type 3 or 4, then follows that pointer until it moves beyond touch
     * slop. Once it does, the registry node is focused if it is not focused yet, onSlopExceeded
     * runs, and pressed changes of that pointer are consumed until none remain. Returns Unit if
     * the down has another type, or if the pointer lifts, reaches the long-press timeout or
     * arrives with classification 2 before crossing slop.
     */
    private fun caseZero(result: Result<Any?>): Any? {
        val registry = captured as SelectionRegistry
        lateinit var first: SelectionSample
        lateinit var pass: SelectionMode
        val scope: CallbackModifierNode
        var downResult: Any? = null
        var eventResult: Any? = null
        var releaseResult: Any? = null
        // Tells the straight-line code below which step to continue from: 1 after the first down,
        // 2 inside the slop loop, 3 inside the release loop.
        var phase: Int
        when (label) {
            0 -> {
                AppUtils2.throwOnFailure(result)
                scope = savedState as CallbackModifierNode
                savedState = scope
                label = 1
                // label is set to 1 before the call, so a suspended call resumes in the branch
                // that reads the down from result.
                downResult = SelectionCollector.awaitFirstDown(scope, true, SelectionMode.Initial, this)
                if (downResult === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                phase = 1
            }
            // Each resume branch restores exactly the fields that were saved before suspending
            // under that label.
            1 -> {
                scope = savedState as CallbackModifierNode
                AppUtils2.throwOnFailure(result)
                downResult = result.getOrNull()
                phase = 1
            }
            2 -> {
                pass = owner as SelectionMode
                first = argument as SelectionSample
                scope = savedState as CallbackModifierNode
                AppUtils2.throwOnFailure(result)
                eventResult = result.getOrNull()
                phase = 2
            }
            3 -> {
                first = argument as SelectionSample
                scope = savedState as CallbackModifierNode
                AppUtils2.throwOnFailure(result)
                releaseResult = result.getOrNull()
                phase = 3
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        if (phase == 1) {
            first = downResult as SelectionSample
            val type = first.type
            val position = first.position
            // Any other down type ends the coroutine at once with Unit.
            if (type != 3 && type != 4) {
                return Unit
            }
            // The position packs x and y as float bits, the bounds size packs width and height as ints.
            val xBits = (position shr 32).toInt()
            val yBits = (position and 0xffffffffL).toInt()
            // Width and height are compared as Int against float coordinates. Example: in a 100 by
            // 50 box, a down at x = 10.0, y = -1.0 fails the y test, so inBounds is false.
            val inBounds = Float.fromBits(xBits) >= 0.0f &&
                    Float.fromBits(xBits) < (scope.pointerNode.boundsSize shr 32).toInt() &&
                    Float.fromBits(yBits) >= 0.0f &&
                    Float.fromBits(yBits) < (0xffffffffL and scope.pointerNode.boundsSize).toInt()
            // An unfocused registry with a down outside the bounds listens in the Main pass, and
            // every other combination uses Initial. The chosen pass is kept in owner so that
            // resumes in the slop loop reuse it.
            pass = if (!registry.focused && !inBounds) SelectionMode.Main else SelectionMode.Initial
            savedState = scope
            argument = first
            owner = pass
            label = 2
            eventResult = scope.awaitPointerEvent(pass, this)
            if (eventResult === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
            phase = 2
        }
        if (phase == 2) {
            // Each round looks for the first unconsumed, pressed change whose id equals the first
            // down's id.
            var slopChange: SelectionSample? = null
            while (true) {
                val event = eventResult as GestureEvent
                val changes = event.changes
                val size = (changes as Collection<*>).size
                var i = 0
                var match: Any? = null
                while (true) {
                    if (i >= size) {
                        match = null
                        break
                    }
                    match = (changes as List<*>)[i]
                    val change = match as SelectionSample
                    if (!change.isConsumed() && (SelectionUtils.idsEqual(change.id, first.id) && change.pressed)) {
                        break
                    }
                    i++
                }
                // The gesture is cancelled when there is no such change, when the time since the
                // down reaches the long-press timeout, or when the classification is 2. Example: a
                // down at 100 ms with a 500 ms timeout gives up on an event at 600 ms.
                slopChange = match as SelectionSample?
                if (slopChange == null ||
                        slopChange.uptimeMillis - first.uptimeMillis >= scope.viewConfiguration().longPressTimeoutMillis() ||
                        event.classification == 2) {
                    slopChange = null
                    break
                }
                // The loop exits with slopChange set only when the distance from the down is
                // strictly greater than touchSlop. Otherwise the state is saved and the next event
                // is awaited under label 2.
                if (PackedOffset.distance(PackedOffset.minus(slopChange.position, first.position)) >
                        scope.viewConfiguration().touchSlop()) {
                    break
                }
                savedState = scope
                argument = first
                owner = pass
                label = 2
                eventResult = scope.awaitPointerEvent(pass, this)
                if (eventResult === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            if (slopChange == null) {
                return Unit
            }
            // Focus is requested only while the registry is unfocused. onSlopExceeded runs either
            // way.
            if (!registry.focused) {
                // Visits the node itself first, then its children, and focuses the first focus target found.
                // 0x400 marks nodes of the focus-target kind.
                var node: ChainNode? = registry.node
                // Collects extra matching delegates when a node has more than one, so they are
                // tried in turn through NodeTraversal.pop.
                var delegates: NodeVector? = null
                while (true) {
                    if (node == null) {
                        // Reached once the node and its matching delegates are used up without a
                        // FocusTarget. The search then moves to descendants, which requires the
                        // node to be attached.
                        if (!registry.node.isAttached) {
                            Preconditions.throwIllegalState("visitChildren called on an unattached node")
                        }
                        // A stack of subtrees to search, seeded with the node's child or, when it
                        // has none, its layout children. Entries are popped from the end.
                        val branches = NodeVector(arrayOfNulls<ChainNode>(16), 0)
                        val root = registry.node
                        val firstChild = root.child
                        if (firstChild == null) {
                            NodeTraversal.addLayoutChildren(branches, root)
                        } else {
                            branches.add(firstChild)
                        }
                        branchLoop@ while (true) {
                            var size = branches.size
                            if (size == 0) {
                                break
                            }
                            size--
                            var branch: ChainNode? = branches.removeAt(size) as ChainNode
                            // When the aggregate kinds lack the bit, the chain below holds no
                            // focus target. Its layout children are pushed and the chain itself is
                            // skipped.
                            if ((branch!!.aggregateChildKinds and 0x400) == 0) {
                                NodeTraversal.addLayoutChildren(branches, branch)
                                continue
                            }
                            chainLoop@ while (true) {
                                if (branch == null) {
                                    continue@branchLoop
                                }
                                // Walks down the chain through child to the first node with the
                                // bit. That node and its delegates are searched as at the root,
                                // and if no FocusTarget turns up, the next branch is popped.
                                if ((branch.kinds and 0x400) != 0) {
                                    var pending: NodeVector? = null
                                    while (branch != null) {
                                        if (branch is FocusTarget) {
                                            // Focusing the first target found ends the whole
                                            // search through break@chainLoop and the breaks that
                                            // follow it.
                                            FocusTarget.requestFocus(branch)
                                            break@chainLoop
                                        }
                                        if ((branch.kinds and 0x400) != 0 && branch is DelegatingChainNode) {
                                            var delegate = branch.delegate
                                            // With exactly one matching delegate the walk moves
                                            // straight to it. With two or more, the current node
                                            // and every further match go onto pending, and the
                                            // next node is popped from there.
                                            var count = 0
                                            while (delegate != null) {
                                                if ((delegate.kinds and 0x400) != 0) {
                                                    if (++count == 1) {
                                                        branch = delegate
                                                    } else {
                                                        if (pending == null) {
                                                            pending = NodeVector(arrayOfNulls<ChainNode>(16), 0)
                                                        }
                                                        if (branch != null) {
                                                            pending.add(branch)
                                                            branch = null
                                                        }
                                                        pending.add(delegate)
                                                    }
                                                }
                                                delegate = delegate.child
                                            }
                                            if (count == 1) {
                                                continue
                                            }
                                        }
                                        branch = NodeTraversal.pop(pending)
                                    }
                                    continue@branchLoop
                                }
                                branch = branch.child
                            }
                            // Reached only after a target was focused.
                            break
                        }
                        break
                    }
                    if (node is FocusTarget) {
                        FocusTarget.requestFocus(node)
                        break
                    }
                    // Same delegate rule as in the subtree walk: one matching delegate replaces
                    // node, and more than one go onto delegates.
                    if ((node.kinds and 0x400) != 0 && node is DelegatingChainNode) {
                        var delegate = node.delegate
                        var count = 0
                        while (delegate != null) {
                            if ((delegate.kinds and 0x400) != 0) {
                                if (++count == 1) {
                                    node = delegate
                                } else {
                                    if (delegates == null) {
                                        delegates = NodeVector(arrayOfNulls<ChainNode>(16), 0)
                                    }
                                    if (node != null) {
                                        delegates.add(node)
                                        node = null
                                    }
                                    delegates.add(delegate)
                                }
                            }
                            delegate = delegate.child
                        }
                        if (count == 1) {
                            continue
                        }
                    }
                    node = NodeTraversal.pop(delegates)
                }
            }
            // The slop change is marked consumed before the release phase starts. From here every
            // event is read in the Initial pass under label 3.
            registry.onSlopExceeded.invoke()
            slopChange.consume()
            savedState = scope
            argument = first
            owner = null
            label = 3
            releaseResult = scope.awaitPointerEvent(SelectionMode.Initial, this)
            if (releaseResult === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        // Consumes each event's first unconsumed pressed change of the tracked pointer. The loop
        // returns Unit once an event has none.
        do {
            val changes = (releaseResult as GestureEvent).changes
            val size = (changes as Collection<*>).size
            var i = 0
            var match: Any? = null
            while (true) {
                if (i >= size) {
                    match = null
                    break
                }
                match = (changes as List<*>)[i]
                val change = match as SelectionSample
                if (!change.isConsumed() && (SelectionUtils.idsEqual(change.id, first.id) && change.pressed)) {
                    break
                }
                i++
            }
            val change = match as SelectionSample? ?: return Unit
            change.consume()
            savedState = scope
            argument = first
            owner = null
            label = 3
            releaseResult = scope.awaitPointerEvent(SelectionMode.Initial, this)
        } while (releaseResult !== COROUTINE_SUSPENDED)
        return COROUTINE_SUSPENDED
    }

    /**
     * Tracks a drag on a selection handle. On the first down it records the field layout's origin
     * in root coordinates and marks the start or end handle as dragging at its adjusted position.
     * It then waits in the Main pass while the first pointer stays pressed; when an event has no
     * pressed change with that id, reveal is invoked and Unit is returned.
     */
    private fun caseOne(result: Result<Any?>): Any? {
        val reveal = captured as LayerRef
        lateinit var first: SelectionSample
        val scope: CallbackModifierNode
        var downResult: Any? = null
        var eventResult: Any? = null
        val resumedInLoop: Boolean
        when (label) {
            0 -> {
                AppUtils2.throwOnFailure(result)
                scope = savedState as CallbackModifierNode
                savedState = scope
                label = 1
                downResult = SelectionCollector.awaitFirstDownWithDefaults(scope, false, this, 2)
                if (downResult === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                resumedInLoop = false
            }
            1 -> {
                scope = savedState as CallbackModifierNode
                AppUtils2.throwOnFailure(result)
                downResult = result.getOrNull()
                resumedInLoop = false
            }
            2 -> {
                first = argument as SelectionSample
                scope = savedState as CallbackModifierNode
                AppUtils2.throwOnFailure(result)
                eventResult = result.getOrNull()
                resumedInLoop = true
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        if (!resumedInLoop) {
            first = downResult as SelectionSample
            val handleState = owner as TimestampState
            val downPosition = first.position
            val fieldState = handleState.fieldState as TextFieldState
            // localToRoot(0L) maps the local point packed as 0, which is (0, 0), into root
            // coordinates.
            val coordinates = fieldState.layoutCoordinates()
            // 0x7FC000007FC00000 packs two NaN floats, i.e. no position.
            val origin = if (coordinates != null) coordinates.localToRoot(0L) else 9205357640488583168L
            fieldState.handleOrigin.setValue(PackedOffset(origin))
            val isStart = handleState.isStartHandle
            // isStartHandle picks both the HandleKind and the handle position that is read, so the
            // two always refer to the same handle.
            fieldState.updateDraggingHandle(if (isStart) HandleKind.SelectionStart else HandleKind.SelectionEnd,
                    HandleGeometry.adjustedPosition(fieldState.handlePosition(isStart)))
            savedState = scope
            argument = first
            label = 2
            eventResult = scope.awaitPointerEvent(SelectionMode.Main, this)
            if (eventResult === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        // Unlike case 0, consumed changes still count here. Finding a pressed change awaits the
        // next event, and finding none ends the drag.
        while (true) {
            val changes = (eventResult as GestureEvent).changes
            val size = (changes as Collection<*>).size
            var i = 0
            while (true) {
                if (i >= size) {
                    reveal.invoke()
                    return Unit
                }
                val change = (changes as List<*>)[i] as SelectionSample
                if (SelectionUtils.idsEqual(change.id, first.id) && change.pressed) {
                    savedState = scope
                    argument = first
                    label = 2
                    eventResult = scope.awaitPointerEvent(SelectionMode.Main, this)
                    if (eventResult === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    break
                }
                i++
            }
        }
    }

    /**
     * Counts clicks from the down returned by y3_2.l and then hands the gesture off. A precise
     * event with a button matching 0x21 and no consumed change goes to the mouse handler, and a
     * non-precise event goes to the drag handler. Labels 2 to 4 mark these hand-offs, and resuming
     * under any of them only rethrows a failure and returns Unit.
     */
    private fun caseTwo(result: Result<Any?>): Any? {
        val dragHandler = captured as DragSelectionHandler
        val counter = argument as ClickCounter
        val scope: CallbackModifierNode
        val downResult: Any?
        when (label) {
            0 -> {
                AppUtils2.throwOnFailure(result)
                scope = savedState as CallbackModifierNode
                savedState = scope
                label = 1
                downResult = y3_2.l(scope, this)
                if (downResult === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> {
                scope = savedState as CallbackModifierNode
                AppUtils2.throwOnFailure(result)
                downResult = result.getOrNull()
            }
            2, 3, 4 -> {
                AppUtils2.throwOnFailure(result)
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val event = downResult as GestureEvent
        val config = counter.viewConfiguration as TouchConfig
        val previous = counter.previousDown as SelectionSample?
        val down = (event.changes as List<*>)[0] as SelectionSample
        // A down within the double-tap timeout of the previous one, and closer than the pointer
        // slop for the previous type, adds a click; anything else restarts at 1. Example: downs
        // 150 ms and 4 px apart, with a 300 ms timeout and a slop of 8, raise clicks from 1 to 2.
        if (previous != null && down.uptimeMillis - previous.uptimeMillis < config.doubleTapTimeoutMillis()) {
            val slop = SelectionHandles.pointerSlop(config, previous.type)
            if (PackedOffset.distance(PackedOffset.minus(previous.position, down.position)) < slop) {
                counter.clicks++
            } else {
                counter.clicks = 1
            }
        } else {
            counter.clicks = 1
        }
        // The down is stored even when the count reset, so the next tap compares against it.
        counter.previousDown = down
        val precise = a4_2.v(event)
        // 0x21 covers the primary button bits.
        if (precise && (event.buttons and 0x21) != 0) {
            val changes = event.changes
            val size = (changes as Collection<*>).size
            var i = 0
            while (true) {
                if (i >= size) {
                    val mouseHandler = owner as MouseSelectionHandler
                    savedState = null
                    label = 2
                    if (y3_2.w(scope, mouseHandler, counter, event, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    return Unit
                }
                if (((changes as List<*>)[i] as SelectionSample).isConsumed()) {
                    break
                }
                i++
            }
        }
        // A precise event that was not handed to the mouse handler ends here without reaching the
        // drag handler.
        if (precise) {
            return Unit
        }
        val clicks = counter.clicks
        // One click goes to the drag handler through B, and two or more pass the count to m.
        if (clicks == 1) {
            savedState = null
            label = 3
            if (y3_2.B(scope, dragHandler, event, this) !== COROUTINE_SUSPENDED) {
                return Unit
            }
        } else {
            savedState = null
            label = 4
            if (y3_2.m(scope, dragHandler, event, clicks, this) !== COROUTINE_SUSPENDED) {
                return Unit
            }
        }
        return COROUTINE_SUSPENDED
    }

    /**
     * Yields the child jobs of the captured ParentJob through the YieldScope. A ChildNode state
     * yields its one child job. An incomplete state with a node list yields the job of each
     * ChildNode in list order, and any other state yields nothing.
     */
    private fun caseThree(result: Result<Any?>): Any? {
        val list: NodeListHead
        val scope: YieldScope
        var next: LockFreeLinkedListNode
        when (label) {
            0 -> {
                AppUtils2.throwOnFailure(result)
                scope = savedState as YieldScope
                val job = captured as ParentJob
                val state = ParentJob.stateUpdater.get(job)
                if (state is ChildNode) {
                    val child = state.childJob
                    label = 1
                    scope.yieldValue(child, this)
                    // Suspends unconditionally, and the resume under label 1 ends the sequence
                    // after this one child.
                    return COROUTINE_SUSPENDED
                }
                if (state !is IncompleteState) {
                    return Unit
                }
                list = state.nodeList() ?: return Unit
                // Walking starts at the head's successor and stops when it comes back to the head
                // itself.
                next = LockFreeLinkedListNode.g.get(list) as LockFreeLinkedListNode
            }
            1 -> {
                AppUtils2.throwOnFailure(result)
                return Unit
            }
            2 -> {
                val node: LockFreeLinkedListNode = owner as ChildNode
                list = argument as NodeListHead
                scope = savedState as YieldScope
                AppUtils2.throwOnFailure(result)
                // Resumes from the node yielded last, so each ChildNode is yielded once and in
                // list order.
                next = node.nextNode
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        while (true) {
            if (next == list) {
                return Unit
            }
            // Nodes that are not ChildNode are skipped.
            if (next is ChildNode) {
                val child = next.childJob
                savedState = scope
                argument = list
                owner = next
                label = 2
                scope.yieldValue(child, this)
                break
            }
            next = next.nextNode
        }
        return COROUTINE_SUSPENDED
    }

    /**
     * Resets the drag offset to zero on the first down, then waits in the Initial pass for an
     * event whose changes have all changed to up. It stores the offset of that event's first
     * change from the down position and returns Unit.
     */
    private fun caseFour(result: Result<Any?>): Any? {
        val dragState = captured as DragOffsetState
        var last: SelectionSample? = null
        lateinit var first: SelectionSample
        val scope: CallbackModifierNode
        var downResult: Any? = null
        var eventResult: Any? = null
        val resumedInLoop: Boolean
        when (label) {
            0 -> {
                AppUtils2.throwOnFailure(result)
                scope = savedState as CallbackModifierNode
                savedState = scope
                label = 1
                downResult = SelectionCollector.awaitFirstDown(scope, false, SelectionMode.Initial, this)
                if (downResult === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                resumedInLoop = false
            }
            1 -> {
                scope = savedState as CallbackModifierNode
                AppUtils2.throwOnFailure(result)
                downResult = result.getOrNull()
                resumedInLoop = false
            }
            2 -> {
                last = owner as SelectionSample?
                first = argument as SelectionSample
                scope = savedState as CallbackModifierNode
                AppUtils2.throwOnFailure(result)
                eventResult = result.getOrNull()
                resumedInLoop = true
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        var reachedEnd = false
        if (!resumedInLoop) {
            first = downResult as SelectionSample
            dragState.offset.setValue(PackedOffset(0L))
            if (last != null) {
                reachedEnd = true
            } else {
                savedState = scope
                argument = first
                owner = last
                label = 2
                eventResult = scope.awaitPointerEvent(SelectionMode.Initial, this)
                if (eventResult === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
        }
        if (!reachedEnd) {
            do {
                // The scan stops at the first change that is not up. Only when all changes are up
                // does the first one become last, which ends the loop.
                val event = eventResult as GestureEvent
                val changes = event.changes
                val size = (changes as Collection<*>).size
                var i = 0
                while (true) {
                    if (i >= size) {
                        last = (event.changes as List<*>)[0] as SelectionSample
                        break
                    }
                    if (!SelectionUtils.changedToUp((changes as List<*>)[i] as SelectionSample)) {
                        break
                    }
                    i++
                }
                if (last != null) {
                    break
                }
                savedState = scope
                argument = first
                // owner keeps last so the label 2 branch can restore it along with the first down.
                owner = last
                label = 2
                eventResult = scope.awaitPointerEvent(SelectionMode.Initial, this)
            } while (eventResult !== COROUTINE_SUSPENDED)
            if (last == null) {
                return COROUTINE_SUSPENDED
            }
        }
        // Example: a down at (10, 20) and a release at (25, 18) store an offset of (15, -2).
        val offset = PackedOffset.minus(last!!.position, first.position)
        dragState.offset.setValue(PackedOffset(offset))
        return Unit
    }

    /**
     * Listens to pointer events in the Main pass for as long as it runs. When an event's first
     * change has type 2, event type 4 launches a hover lambda on the saved TaskScope and event
     * type 5 dismisses the callback. It never returns Unit; the loop only leaves by suspending or
     * by a thrown failure.
     */
    private fun caseFive(result: Result<Any?>): Any? {
        val callback = captured as SelectionCallback
        val pass: SelectionMode
        val scope: CallbackModifierNode
        var eventResult: Any?
        when (label) {
            0 -> {
                AppUtils2.throwOnFailure(result)
                scope = savedState as CallbackModifierNode
                pass = SelectionMode.Main
                savedState = scope
                owner = pass
                label = 1
                eventResult = scope.awaitPointerEvent(pass, this)
                if (eventResult === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> {
                pass = owner as SelectionMode
                scope = savedState as CallbackModifierNode
                AppUtils2.throwOnFailure(result)
                eventResult = result.getOrNull()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        do {
            val event = eventResult as GestureEvent
            if (((event.changes as List<*>)[0] as SelectionSample).type == 2) {
                val eventType = event.eventType
                if (eventType == 4) {
                    // launch is an ordinary call here, so the loop moves on to the next
                    // awaitPointerEvent right after it.
                    Launcher.launch(argument as TaskScope, null, null, HoverSuspendLambda(callback, null, 4), 3)
                } else if (eventType == 5) {
                    callback.dismiss()
                }
            }
            // Scope and pass are saved under label 1 before every wait, so each resume re-enters
            // through the label 1 branch.
            savedState = scope
            owner = pass
            label = 1
            eventResult = scope.awaitPointerEvent(pass, this)
        } while (eventResult !== COROUTINE_SUSPENDED)
        return COROUTINE_SUSPENDED
    }
}
