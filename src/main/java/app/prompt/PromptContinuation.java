/*
 * Suspension state for StyleRepository.findStyles. It records the resumed result and sets the
 * label's sign bit, then calls findStyles again with null and itself.
 */
package app.prompt;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PromptContinuation extends ContinuationImpl {
    public int label;
    public String name;
    public Object result;

    public PromptContinuation( StyleRepository styleRepository, ContinuationImpl continuation ) {
        super( continuation );
        this.repository = styleRepository;
    }

    @Override
    public final Object invokeSuspend( Object result ) {
        this.result = result;
        this.label |= 0x80000000;
        return this.repository.findStyles( null, this );
    }

    public final StyleRepository repository;
}
