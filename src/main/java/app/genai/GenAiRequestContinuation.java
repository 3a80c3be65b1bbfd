/*
 * Holds the resume state of a suspended StoryRepository.startGeneration call, and keeps the
 * GenAIStoryInput in request across the suspension. On resumption it re-enters startGeneration
 * with a null input and itself.
 */
package app.genai;

import com.lanrovo.core.model.genai.GenAIStoryInput;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GenAiRequestContinuation extends ContinuationImpl {
    public final StoryRepository owner;
    public GenAIStoryInput request;
    public Object result;
    public int label;

    public GenAiRequestContinuation(StoryRepository storyRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = storyRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.startGeneration(null, this);
    }
}
