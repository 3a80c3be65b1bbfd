/*
 * Contract for pointer selection keyed by long offsets: hit tests, selecting with a pointer id,
 * dragging and clearing.
 */
package app.icons;

import app.ui.handlers.PointerEvent;

public interface SelectionHandler {
    public abstract void clearSelection();

    public abstract boolean handleDrag(long offset, PointerEvent event);

    public abstract boolean isInside(long offset);

    public abstract boolean isSelected(long offset);

    public abstract boolean select(long offset, PointerEvent event, int pointerId);
}
