package app.editor.tasks;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Keeps the state of a suspended QuaveRioRepository.getVideo call, including imageId, so the
 * call can resume.
 */
public final class OwnerContinuation extends ContinuationImpl {
    public final QuaveRioRepository owner;
    public Long imageId;
    public Object result;
    public int label;

    public OwnerContinuation(QuaveRioRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this as a resumption rather than a fresh call before getVideo
        // is re-entered with this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getVideo(null, this);
    }
}
