/*
 * Stateless singleton tab event for the Visualizer tab, shared through INSTANCE.
 */
package app.editor;

public final class VisualizerTab extends com.bumptech.glide.EditorTabEvent {
    public static final VisualizerTab INSTANCE = new VisualizerTab();

    /**
     * Every VisualizerTab equals every other, and the constant hash keeps equal instances hashing
     * alike.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VisualizerTab)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1123800541;
    }

    @Override
    public final String toString() {
        return "Visualizer";
    }
}
