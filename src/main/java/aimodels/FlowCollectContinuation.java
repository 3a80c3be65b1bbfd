/*
 * Resumes AiImageModelMapper.loadModels after a suspension. invokeSuspend stores the resume value,
 * sets the sign bit of label and calls loadModels again with null arguments and this frame, whose
 * public fields carry the saved state.
 */
package aimodels;

import ai.generation.PendingFrame;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.ArrayList;

public final class FlowCollectContinuation extends ContinuationImpl {
    public PendingFrame L$0;
    public ArrayList L$1;
    public Object L$2;
    public Object result;
    public int label;
    public final AiImageModelMapper collector;

    public FlowCollectContinuation(AiImageModelMapper aiImageModelMapper, ContinuationImpl continuation) {
        super(continuation);
        collector = aiImageModelMapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE changes only the sign bit, so the step number held in the
        // low bits is kept.
        label |= Integer.MIN_VALUE;
        return collector.loadModels(null, null, null, this);
    }
}
