/*
 * Holds two shared c2.e_2 content lambdas, built once at class initialization with fixed integer
 * keys: one wraps SearchBarContent and the other ComposeLambdaDispatcher(10). It also provides
 * computeOffset, a pure function of its four integer and flag arguments.
 */
package app.ui.components;

import app.compose.ComposeLambdaDispatcher;

public abstract class ComponentDefaults {
    public static final c2.e_2 ITEM_CONTENT;
    public static final c2.e_2 EXTRA_CONTENT;

    static {
        SearchBarContent itemContent = new SearchBarContent();
        ITEM_CONTENT = new c2.e_2(itemContent, false, -1571120048);
        ComposeLambdaDispatcher extraContent = new ComposeLambdaDispatcher(10);
        EXTRA_CONTENT = new c2.e_2(extraContent, false, -1455401925);
    }

    /**
     * Example with diameter 10 and 100 available: visible at offset 5 returns 10, because 95
     * exceeds the diameter; visible at offset 95 returns 5, the remaining space. Once
     * initialOffset reaches mainAxisAvailable, visible gives 0 and hidden gives the non-positive
     * difference, so offset 120 gives -20.
     */
    public static final int computeOffset(int diameter, int initialOffset, int mainAxisAvailable, boolean visible) {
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
