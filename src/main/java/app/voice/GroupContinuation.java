/*
 * Resumes FontRepository.loadGroup: flowState is kept between resumptions, and invokeSuspend
 * stores the resumed value in input, sets the sign bit of label and calls loadGroup with this
 * continuation.
 */
package app.voice;

import app.coroutines.ContinuationImpl;
import app.flow.FlowState;

public final class GroupContinuation extends ContinuationImpl {
    public final FontRepository owner;
    public int label;
    public Object input;
    public FlowState flowState;

    public GroupContinuation(FontRepository fontRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = fontRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // Marks the call as resumed.
        this.label |= Integer.MIN_VALUE;

        return this.owner.loadGroup(this);
    }
}
