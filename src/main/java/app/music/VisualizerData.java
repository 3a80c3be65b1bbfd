/*
 * Music state holding a list of visualizer items and a numeric limit, with value equality over
 * both.
 */
package app.music;

import java.util.ArrayList;

public final class VisualizerData extends MusicUiState {
    public final ArrayList items;
    public final double visualizerLimit;

    /**
     * The constructor takes the limit first, the reverse of the field order, so callers must keep
     * that argument order.
     */
    public VisualizerData(double visualizerLimit, ArrayList items) {
        this.items = items;
        this.visualizerLimit = visualizerLimit;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VisualizerData)) {
            return false;
        }

        VisualizerData data = (VisualizerData) o;

        if (!items.equals(data.items)) {
            return false;
        }
        // Double.compare keeps NaN equal to itself and separates 0.0 from -0.0, matching the
        // bit-based hash below.
        return Double.compare(visualizerLimit, data.visualizerLimit) == 0;
    }

    @Override
    public int hashCode() {
        int result = items.hashCode();
        long temp = Double.doubleToLongBits(visualizerLimit);
        // The limit's 64 bits are folded by XOR of the two halves, then mixed with 31 * the items
        // hash.
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // Printed with the label Data rather than the class name.
        return "Data(items=" + items + ", visualizerLimit=" + visualizerLimit + ')';
    }
}
