/*
 * Callback contract for each stage of a drag-and-drop gesture, each receiving the wrapped event;
 * only onDragStarted returns a boolean.
 */
package app.drag;

public interface DragAndDropListener {
    void onDragEnded(DragEventWrapper dragEventWrapper);

    void onDragEntered(DragEventWrapper dragEventWrapper);

    void onDragExited(DragEventWrapper dragEventWrapper);

    void onDragLocation(DragEventWrapper dragEventWrapper);

    void onDrop(DragEventWrapper dragEventWrapper);

    boolean onDragStarted(DragEventWrapper dragEventWrapper);
}
