/*
 * Continuation that keeps the state of AiImageModelMapper.normalizeBooleanFile between
 * suspensions: two lists, a FeatureFlag and the owning mapper. On resume it stores the result,
 * sets the sign bit of state and calls normalizeBooleanFile again with itself and null arguments.
 */
package ai.imagemodels;

import app.ai.FeatureFlag;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessContinuation extends ContinuationImpl {
    public Object result;
    public final AiImageModelMapper owner;
    public int state;
    public ArrayList rightList;
    public ArrayList leftList;
    public FeatureFlag transform;

    public ProcessContinuation(final AiImageModelMapper $receiver, final ContinuationImpl completion) {
        super(completion);
        this.owner = $receiver;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        this.result = $result;
        state |= Integer.MIN_VALUE;
        return AiImageModelMapper.normalizeBooleanFile(this.owner, null, null, this);
    }
}
