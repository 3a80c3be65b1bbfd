/*
 * Saves the state of SoundsRepository.removeSound, including a delay value, across a suspension.
 * On resume it sets label's sign bit and calls the static removeSound with the owner, 0L and this
 * object.
 */
package app.editor.project;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelayStepContinuation extends ContinuationImpl {
    public long delay;
    public int label;
    public Object result;
    public final SoundsRepository owner;

    public DelayStepContinuation(SoundsRepository owner, ContinuationImpl n) {
        super(n);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object res) {
        this.result = res;
        this.label |= Integer.MIN_VALUE;
        return SoundsRepository.removeSound(this.owner, 0L, this);
    }
}
