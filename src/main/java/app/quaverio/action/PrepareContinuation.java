/*
 * Holds the AnimationRepository and the resume state used to re-enter
 * AnimationRepository.resolveAnimation with itself as the last argument.
 */
package app.quaverio.action;

public final class PrepareContinuation extends lj0.c_2 {
    public final AnimationRepository repository;
    public Object result;
    public int label;

    public PrepareContinuation(AnimationRepository animationRepository, lj0.c_2 continuation) {
        super(continuation);
        this.repository = animationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets label's sign bit, then re-enters resolveAnimation with a null second argument.
        this.label |= Integer.MIN_VALUE;
        return AnimationRepository.resolveAnimation(this.repository, null, this);
    }
}
