/*
 * Raises or lowers one int counter on a target. kind 0 uses a SoundsScreenState's nestingCount,
 * and any other kind uses a Composer's callDepth.
 */
package runtime.snapshot;

import app.runtime.Composer;

public final class Counter {
    public final int kind;
    public final Object target;

    public Counter(int kind, Object target) {
        // target must match kind, or the cast in increment and decrement throws
        // ClassCastException.
        this.kind = kind;
        this.target = target;
    }

    public final void decrement() {
        switch (kind) {
            case 0:
                ((SoundsScreenState) target).nestingCount--;
                return;
            default:
                ((Composer) target).callDepth--;
                return;
        }
    }

    public final void increment() {
        switch (kind) {
            case 0:
                ((SoundsScreenState) target).nestingCount++;
                return;
            default:
                ((Composer) target).callDepth++;
                return;
        }
    }
}
