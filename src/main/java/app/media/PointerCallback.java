/*
 * Callback for pointer events and resets, which also receives drag events through DragListener.
 */
package app.media;

import app.input.IdHolder;

import app.fragment.DragListener;

public interface PointerCallback extends DragListener {
    void onPointerEvent(MediaStateHolder stateHolder, IdHolder idHolder);

    void onReset();
}
