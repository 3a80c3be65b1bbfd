/*
 * Resumable frame for TemplatesRepository.refresh. invokeSuspend stores the result, flags
 * labelBits and hands itself back to the static refresh together with its owner.
 */
package app.favorites;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FavoriteCheckContinuation extends ContinuationImpl {

    public final TemplatesRepository owner;

    public Object result;
    public int labelBits;

    public FavoriteCheckContinuation(TemplatesRepository templatesRepository, Continuation continuation) {
        super(continuation);
        this.owner = templatesRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit is set, so 2 becomes 0x80000002.
        this.labelBits |= Integer.MIN_VALUE;
        TemplatesRepository templatesRepository = owner;
        // refresh is static, so the repository is passed in explicitly, with null as its second
        // argument.
        return TemplatesRepository.refresh(templatesRepository, null, this);
    }
}
