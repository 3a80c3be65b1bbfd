/*
 * Resume point for BaseTopicsProvider.fetchTopics, which invokeSuspend re-enters with this object.
 */
package app.media2;

import coroutine.Continuation;
import coroutineimpl.ContinuationImpl2;

public final class FetchTopicsContinuation extends ContinuationImpl2 {
    public Object result;
    public int label;
    public BaseTopicsProvider savedProvider;
    public final BaseTopicsProvider provider;

    public FetchTopicsContinuation(BaseTopicsProvider baseTopicsProvider, Continuation continuation) {
        super(continuation);
        this.provider = baseTopicsProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks a resumption, and fetchTopics gets null for its
        // second argument, so it must rely on this object's fields.
        this.label |= Integer.MIN_VALUE;
        return BaseTopicsProvider.fetchTopics(this.provider, null, this);
    }
}
