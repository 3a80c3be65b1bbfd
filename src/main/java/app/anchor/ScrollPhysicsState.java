/*
 * Implements ScrollController by sending every delta through the onDelta callback. It does this
 * directly in dispatchDelta, or through the DragDeltaConsumer, which also sets isAtEnd and
 * isScrolling from the sign of the result. Three observable Boolean states all start false, and
 * canScroll reports the current value of isAtStart. scroll launches a SwitchingCoroutine that runs
 * the given block under the given priority.
 */
package app.anchor;

import app.coroutine.MutatePriority;
import app.coroutine.PersistenceMode;
import app.coroutine.SwitchingCoroutine;
import app.runtime.ComposeHelpers;
import app.runtime.SnapshotStateHolder;
import ai0.SuspendFunction2;
import ai0.ValueCallback;
import mi0.CoroutineLauncher;
import ph0.Continuation;
import qh0.CoroutineSingletons;
import lh0.Unit;

public final class ScrollPhysicsState implements ScrollController {

    /**
     * Receives a Float delta and must return a Number; both dispatchDelta and the consumer unbox
     * the result with floatValue.
     */
    public final ValueCallback onDelta;
    public final DragDeltaConsumer deltaConsumer;
    public final PersistenceMode mutex;
    public final SnapshotStateHolder isAtStart;
    public final SnapshotStateHolder isAtEnd;
    public final SnapshotStateHolder isScrolling;

    public ScrollPhysicsState(ValueCallback onDelta) {
        this.onDelta = onDelta;
        // The consumer keeps a back reference to this object so it can reach onDelta and the state
        // flags.
        this.deltaConsumer = new DragDeltaConsumer(this);
        this.mutex = new PersistenceMode();
        Boolean initialFalse = Boolean.FALSE;
        // The three states share one Boolean.FALSE starting value.
        this.isAtStart = ComposeHelpers.mutableStateOf(initialFalse);
        this.isAtEnd = ComposeHelpers.mutableStateOf(initialFalse);
        this.isScrolling = ComposeHelpers.mutableStateOf(initialFalse);
    }

    @Override
    public final Object scroll(MutatePriority priority, SuspendFunction2 block, Continuation continuation) {
        SwitchingCoroutine scrollRunner = new SwitchingCoroutine(
                this, priority, block, null, 24);
        // Starts the SwitchingCoroutine built from this object, the priority and the block, and
        // returns whatever CoroutineLauncher.launch produces.
        Object result = CoroutineLauncher.launch(scrollRunner, continuation);
        // COROUTINE_SUSPENDED is passed back so the caller suspends as well; any completed result
        // is replaced by Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final boolean canScroll() {
        return (Boolean) this.isAtStart.getValue();
    }

    /**
     * Unlike the consumer path, this leaves the state flags unchanged and applies no NaN check.
     */
    @Override
    public final float dispatchDelta(float delta) {
        return ((Number) this.onDelta.invoke(delta)).floatValue();
    }
}
