/*
 * One-shot layout listener that, on the first layout change it sees, unregisters itself and
 * scrolls the owner's horizontal scroll view to a saved x position.
 */
package app.reorder;

import android.view.View;
import android.widget.HorizontalScrollView;

public final class ScrollOnLayoutChangeListener implements View.OnLayoutChangeListener {

    public final float scrollX;
    public final int mode;
    public final DragListener owner;

    public ScrollOnLayoutChangeListener(DragListener dragListener, float scrollX, int mode) {
        this.mode = mode;
        owner = dragListener;
        this.scrollX = scrollX;
    }

    /**
     * The saved float position is cast to int, which drops the fraction; for example, 120.7
     * scrolls to 120.
     */
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (mode) {
            case 0:
                // Unregistering first means later layout passes do not snap the view back to the
                // saved position.
                view.removeOnLayoutChangeListener(this);
                ((HorizontalScrollView) owner.binding.scrollView).setScrollX((int) scrollX);
                return;
            default:
                view.removeOnLayoutChangeListener(this);
                ((HorizontalScrollView) owner.binding.scrollView).setScrollX((int) scrollX);
                return;
        }
    }
}
