/*
 * Pairs the continuation that a transform suspends on with the file that the transform writes to.
 */
package app.media.selection;

import java.io.File;

import kotlinx.coroutines.CancellableContinuation;

public final class PendingResult {
    public final CancellableContinuation continuation;
    public final File file;

    public PendingResult(CancellableContinuation continuation, File file) {
        this.continuation = continuation;
        this.file = file;
    }
}
