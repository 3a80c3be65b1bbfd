/*
 * Holds the saved state of a suspended MediaState.prepare call: the reader, store and readiness
 * fields persist between resumptions, while result and label track its progress.
 */
package app.project.event;

import app.project.model.ProjectEntry;

import app.editor.project.r0_2;

public final class PrepareContinuation extends lj0.c_2 {
    public Object result;
    public int label;
    public ProjectEntry reader;
    public final MediaState owner;
    public boolean isReady;
    public r0_2 store;

    public PrepareContinuation(MediaState projectEditorViewModel, lj0.c_2 continuation) {
        super(continuation);
        owner = projectEditorViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Records the resumed value and sets the sign bit of label, then re-enters
        // MediaState.prepare with this object as its continuation.
        label |= 0x80000000;
        return MediaState.prepare(owner, null, false, this);
    }
}
