/*
 * Stateless terminal export state: one shared instance, equal to any FinishedState, with a fixed
 * hash code and the text Finished.
 */
package app.export;

public final class FinishedState extends ExportState {

    /**
     * Callers can use this single shared instance; equality does not depend on identity, since any
     * FinishedState compares equal.
     */
    public static final FinishedState INSTANCE = new FinishedState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof FinishedState;
    }

    @Override
    public final int hashCode() {
        return -1497641922;
    }

    @Override
    public final String toString() {
        return "Finished";
    }
}
