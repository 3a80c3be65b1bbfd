/*
 * invokeSuspend stores the resumed value in result, sets bit 31 of flags while keeping the lower
 * bits, and calls the static MediaRepository.loadProject with the owner, the constant 0L and this
 * object, not with the projectId field.
 */
package app.projects.sync;

// State of the suspended MediaRepository.loadProject call
public final class ProjectIdContinuation extends lj0.c_2 {
    public int flags;
    public long projectId;
    public Object result;
    public final MediaRepository owner;

    public ProjectIdContinuation(MediaRepository mediaRepository, lj0.c_2 continuationImpl) {
        super(continuationImpl);
        this.owner = mediaRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return MediaRepository.loadProject(this.owner, 0L, this);
    }
}
