/*
 * Suspension state for StyleRepository.fetchWithTimestamp. It keeps the last result, a label and a
 * saved long, and on resume calls the method again with 0 and itself.
 */
package app.prompt;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LongPromptContinuation extends ContinuationImpl {
    public int label;
    public long timestamp;
    public Object result;

    public LongPromptContinuation( StyleRepository styleRepository, ContinuationImpl continuation ) {
        super( continuation );
        this.repository = styleRepository;
    }

    @Override
    public final Object invokeSuspend( Object result ) {
        this.result = result;
        this.label |= 0x80000000;
        return this.repository.fetchWithTimestamp( 0L, this );
    }

    public final StyleRepository repository;
}
