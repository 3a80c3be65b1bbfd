package app.ui.components;

import app.compose.ComposeLambdaDispatcher;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComponentDefaults {
    public static final ComposableLambda ITEM_CONTENT;
    public static final ComposableLambda EXTRA_CONTENT;

    static {
        SearchBarContent itemContent = new SearchBarContent();
        ITEM_CONTENT = ComposableLambdaKt.composableLambdaInstance(-1571120048, false, itemContent);
        ComposeLambdaDispatcher extraContent = new ComposeLambdaDispatcher(10);
        EXTRA_CONTENT = ComposableLambdaKt.composableLambdaInstance(-1455401925, false, extraContent);
    }

    /**
     * Below the available space the result is usually diameter. Example with diameter 10 and
     * available 100: offset 20 gives 10, and a visible offset of 95 gives 5.
     */
    public static final int computeOffset(int diameter, int initialOffset, int mainAxisAvailable, boolean visible) {
        // At or past the available space, visible returns 0 and hidden returns available minus
        // offset, which is zero or negative.
        if (initialOffset >= mainAxisAvailable) {
            if (visible) {
                return 0;
            }
            return mainAxisAvailable - initialOffset;
        }
        if (!visible ? initialOffset <= diameter : mainAxisAvailable - initialOffset > diameter) {
            if (!visible) {
                return diameter - initialOffset;
            }
        } else {
            if (visible ? initialOffset > diameter : mainAxisAvailable - initialOffset <= diameter) {
                if (!visible) {
                    return 0;
                }
                return mainAxisAvailable - initialOffset;
            }
            if (visible) {
                return diameter - initialOffset;
            }
        }
        return diameter;
    }
}
