/*
 * Represents a failed snapshot apply. throwConflict disposes the owner and then throws the
 * conflict exception.
 */
package runtime.snapshot;

import androidx.compose.runtime.snapshots.SnapshotApplyConflictException;

public final class ConflictingSnapshot extends SnapshotApplyResult {
    public final ComposeFunction owner;

    public ConflictingSnapshot(ComposeFunction owner) {
        this.owner = owner;
    }

    @Override
    public final void throwConflict() {
        try {
            owner.dispose();
            throw new SnapshotApplyConflictException();
        } catch (Throwable thrown) {
            // If dispose itself throws, that throwable propagates instead of the conflict
            // exception.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
