/*
 * Holds the owner, the latest result and a step label for a suspended
 * StoryRepository.generateStory call. On resumption it re-enters generateStory with null and
 * itself.
 */
package app.genai;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GenAiResultContinuation extends ContinuationImpl {
    public final StoryRepository owner;
    public Object result;
    public int label;

    public GenAiResultContinuation(StoryRepository storyRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = storyRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.generateStory(null, this);
    }
}
