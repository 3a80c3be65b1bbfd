/*
 * Resumable frame for GenAiPriceCoefficientsSerializer.serialize. Each resume stores the result,
 * sets the top bit of labelBits and calls serialize with null and this frame.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UploadSyncContinuation extends ContinuationImpl {

    public final GenAiPriceCoefficientsSerializer owner;

    public Object result;
    public int labelBits;

    public UploadSyncContinuation(GenAiPriceCoefficientsSerializer genAiPriceCoefficientsSerializer, ContinuationImpl continuation) {
        super(continuation);
        this.owner = genAiPriceCoefficientsSerializer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The low bits stay intact, so 1 becomes 0x80000001.
        this.labelBits |= Integer.MIN_VALUE;
        return owner.serialize(null, this);
    }
}
