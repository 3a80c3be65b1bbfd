/*
 * Resume state for MediaImporter.importFile; invokeSuspend re-enters it and wraps any finished
 * value in an Outcome.
 */
package app.timeline;

import coroutineimpl.ContinuationImpl2;

import intrinsics.CoroutineSingletons;

import runtime.Outcome;

public final class ImportFileContinuation extends ContinuationImpl2 {
    public Object result;
    public int label;
    public final MediaImporter importer;

    public ImportFileContinuation(MediaImporter mediaImporter, ContinuationImpl2 continuation) {
        super(continuation);
        this.importer = mediaImporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object value = this.importer.importFile(null, null, this);
        // The suspended marker must not be wrapped, or it would no longer compare equal to
        // COROUTINE_SUSPENDED; any other value, null included, becomes an Outcome.
        return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new Outcome(value);
    }
}
