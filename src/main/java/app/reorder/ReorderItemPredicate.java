/*
 * Callback that returns Boolean true only when its argument is a ReorderItemView. ITEM_CHECK and
 * ITEM_CHECK_ALT are shared instances for modes 0 and 1.
 */
package app.reorder;

import com.lanrovo.redwood.toolbox.reorder.ReorderItemView;

import functions.ValueCallback;

public final class ReorderItemPredicate implements ValueCallback {

    public static final ReorderItemPredicate ITEM_CHECK = new ReorderItemPredicate(0);
    public static final ReorderItemPredicate ITEM_CHECK_ALT = new ReorderItemPredicate(1);

    public final int mode;

    public ReorderItemPredicate(int mode) {
        this.mode = mode;
    }

    /**
     * Both branches run the same type test, so mode does not change the answer; a null argument
     * yields false, because instanceof is false for null.
     */
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                return Boolean.valueOf(obj instanceof ReorderItemView);
            default:
                return Boolean.valueOf(obj instanceof ReorderItemView);
        }
    }
}
