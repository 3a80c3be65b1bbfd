package app.templates3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChannelContinuation extends ContinuationImpl {
    public Object input;
    public int state;
    public final TemplateRatingRepository repository;

    public ChannelContinuation(TemplateRatingRepository templateRatingRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = templateRatingRepository;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.input = object;
        // Sets the sign bit on each resume and keeps the lower bits. Then it re-enters
        // getTemplateRating with a zero argument and this continuation.
        this.state = this.state | Integer.MIN_VALUE;
        return this.repository.getTemplateRating(0L, this);
    }
}
