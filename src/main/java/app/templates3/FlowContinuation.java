/*
 * Suspension frame for TemplateRatingRepository.rateTemplate, holding the repository to resume
 * into.
 */
package app.templates3;

import continuations.ContinuationImpl;

public final class FlowContinuation extends ContinuationImpl {
    public Object input;
    public int state;
    public final TemplateRatingRepository repository;

    public FlowContinuation(TemplateRatingRepository templateRatingRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = templateRatingRepository;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.input = object;
        this.state = this.state | Integer.MIN_VALUE;
        // Sets the sign bit of state, keeping the low bits, then calls rateTemplate again with
        // zero placeholders and this frame.
        return this.repository.rateTemplate(0L, 0.0d, this);
    }
}
