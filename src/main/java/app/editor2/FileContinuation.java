/*
 * Holds the paused state of ProjectRepository.createTtsFile, with a File slot, the label and the
 * last result, so that call can continue after it suspends.
 */
package app.editor2;

import continuations.ContinuationImpl;
import java.io.File;

public final class FileContinuation extends ContinuationImpl {
    public int label;
    public File L$0;
    public Object result;

    public final ProjectRepository this$0;

    public FileContinuation(ProjectRepository projectRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = projectRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this object as resumed state, so createTtsFile reuses it rather than
        // starting over with a new holder.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.createTtsFile(0L, null, this);
    }
}
