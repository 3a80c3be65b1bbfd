/*
 * Suspension frame for TemplateRatingRepository.getTemplateRating. The parent continuation goes to
 * the superclass.
 */
package app.templates3;

import continuations.ContinuationImpl;

public final class ChannelContinuation extends ContinuationImpl {
    public Object input;
    public int state;
    public final TemplateRatingRepository repository;

    public ChannelContinuation(TemplateRatingRepository templateRatingRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = templateRatingRepository;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.input = object;
        this.state = this.state | Integer.MIN_VALUE;
        // Keeps the low 31 bits and sets the sign bit, so state 1 becomes 0x80000001, then
        // re-enters with 0L and this frame.
        return this.repository.getTemplateRating(0L, this);
    }
}
