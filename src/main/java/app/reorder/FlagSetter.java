/*
 * Runnable that sets disallowDrag on its DragListener: modes 0 and 2 set it to true, and any other
 * mode sets it to false.
 */
package app.reorder;

public final class FlagSetter implements Runnable {

    public final int mode;
    public final DragListener target;

    public FlagSetter(DragListener dragListener, int mode) {
        this.mode = mode;
        target = dragListener;
    }

    public final void run() {
        switch (mode) {
            case 0:
            case 2:
                target.disallowDrag = true;
                return;
            default:
                target.disallowDrag = false;
                return;
        }
    }
}
