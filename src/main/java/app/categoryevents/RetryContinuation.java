/*
 * Continuation frame for InspirationPresetStore.loadPresets that keeps the pending LoadMore input
 * and the resumed result between suspensions, and on resumption calls loadPresets again with
 * itself.
 */
package app.categoryevents;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    public int flags;
    public LoadMore input;
    public Object result;
    public final InspirationPresetStore owner;

    public RetryContinuation(InspirationPresetStore inspirationPresetStore, ContinuationImpl continuation) {
        super(continuation);
        this.owner = inspirationPresetStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resumption of this continuation
        this.flags |= Integer.MIN_VALUE;
        return InspirationPresetStore.loadPresets(this.owner, null, this);
    }
}
