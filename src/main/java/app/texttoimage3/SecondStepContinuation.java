/*
 * Suspension frame for TextToImageRepository.generateImage, holding the repository to resume into.
 */
package app.texttoimage3;

import continuations.ContinuationImpl;

public final class SecondStepContinuation extends ContinuationImpl {
    public Object input;
    public int state;
    public final TextToImageRepository step;

    public SecondStepContinuation(TextToImageRepository textToImageRepository, ContinuationImpl continuation) {
        super(continuation);
        this.step = textToImageRepository;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.input = object;
        this.state = this.state | Integer.MIN_VALUE;
        // Stores the resumed value, sets the sign bit of state, then calls generateImage again
        // with null and this frame.
        return this.step.generateImage(null, this);
    }
}
