/*
 * Resumes FontRepository.loadFilterGroups: a flow state and a list are kept between resumptions,
 * and invokeSuspend stores the resumed value in input, sets the sign bit of label and calls
 * loadFilterGroups with this continuation.
 */
package app.voice;

import app.coroutines.ContinuationImpl;
import app.flow.FlowState;

import java.util.List;

public final class FilterGroupContinuation extends ContinuationImpl {
    public final FontRepository owner;
    public int label;
    public Object input;
    public FlowState flowState;
    public List list;

    public FilterGroupContinuation(FontRepository fontRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = fontRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // Marks the call as resumed.
        this.label |= Integer.MIN_VALUE;

        return this.owner.loadFilterGroups(this);
    }
}
