/*
 * Suspension frame for IntroSelectionRepository.loadIntroSelection. The collector and listSource
 * fields carry locals across suspension.
 */
package app.templates3;

import continuations.ContinuationImpl;

import app.database.CollectOperator;

import templates.ListSource;

public final class SourceContinuation extends ContinuationImpl {
    public Object input;
    public CollectOperator collector;
    public int state;
    public ListSource listSource;
    public final IntroSelectionRepository source;

    public SourceContinuation(IntroSelectionRepository introSelectionRepository, ContinuationImpl continuation) {
        super(continuation);
        this.source = introSelectionRepository;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.input = object;
        this.state = this.state | Integer.MIN_VALUE;
        // The resumed value goes to input and the sign bit of state is set before
        // loadIntroSelection runs again with this frame.
        return this.source.loadIntroSelection(this);
    }
}
