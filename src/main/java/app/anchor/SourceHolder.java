/*
 * Wraps a single SliderDragState as an AnchorState.
 */
package app.anchor;

import d3.SliderDragState;

public final class SourceHolder extends AnchorState {
    public final SliderDragState source;

    public SourceHolder(SliderDragState source) {
        this.source = source;
    }
}
