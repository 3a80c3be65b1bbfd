/*
 * Holds one platform DragEvent so that listeners receive it as a single value.
 */
package app.drag;

import android.view.DragEvent;

public final class DragEventWrapper {
    public final DragEvent event;

    public DragEventWrapper(DragEvent dragEvent) {
        this.event = dragEvent;
    }
}
