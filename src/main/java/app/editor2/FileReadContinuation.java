/*
 * Holds the paused state of ProjectRepository.getSceneFile and, on resume, turns that method's
 * outcome into what the waiting caller expects.
 */
package app.editor2;

import continuations.ContinuationImpl;
import intrinsics.CoroutineSingletons;
import java.io.File;
import java.io.Serializable;
import stdlib.Result;

public final class FileReadContinuation extends ContinuationImpl {
    public int label;
    public File L$0;
    public Object result;

    public final ProjectRepository this$0;

    public FileReadContinuation(ProjectRepository projectRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = projectRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Serializable sceneFile = this.this$0.getSceneFile(null, this);
        // If getSceneFile suspended again, the marker is passed up unchanged so the caller
        // suspends too. Otherwise the returned value is wrapped in a Result before being handed
        // back.
        if (sceneFile == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return sceneFile;
        }
        return new Result(sceneFile);
    }
}
