/*
 * Suspension frame for TemplateDetailsRepository.getTemplate. The parent continuation goes to the
 * superclass.
 */
package app.templates3;

import continuations.ContinuationImpl;

public final class LayoutContinuation extends ContinuationImpl {
    public Object input;
    public int state;
    public final TemplateDetailsRepository repository;

    public LayoutContinuation(TemplateDetailsRepository templateDetailsRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = templateDetailsRepository;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.input = object;
        this.state = this.state | Integer.MIN_VALUE;
        // On resume, stores the value, sets the sign bit of state and re-enters getTemplate with
        // 0, null and this frame.
        return this.repository.getTemplate(0, null, this);
    }
}
