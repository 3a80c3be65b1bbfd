/*
 * Saves the state of MediaScreenBuilder.getFileNames across a suspension. On resume it sets
 * label's sign bit and calls the static getFileNames with the owner, null and this object.
 */
package app.editor.project;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncStepContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final MediaScreenBuilder owner;

    public SyncStepContinuation(MediaScreenBuilder owner, ContinuationImpl n) {
        super(n);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object res) {
        this.result = res;
        this.label |= Integer.MIN_VALUE;
        return MediaScreenBuilder.getFileNames(this.owner, null, this);
    }
}
