/*
 * Holds four LinearLayout references as final fields set once by the constructor, implementing
 * a_2.
 */
package ui.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import bb.a_2;

public final class FourPanelBinding implements a_2 {
    @NonNull
    public final LinearLayout topLeft;

    @NonNull
    public final LinearLayout topRight;

    @NonNull
    public final LinearLayout bottomLeft;

    @NonNull
    public final LinearLayout bottomRight;

    /**
     * All four parameters share one type, so a reordered call compiles and silently swaps panels;
     * order must follow topLeft, topRight, bottomLeft, bottomRight.
     */
    public FourPanelBinding(@NonNull LinearLayout topLeft,
                @NonNull LinearLayout topRight, @NonNull LinearLayout bottomLeft,
                @NonNull LinearLayout bottomRight) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
    }
}
