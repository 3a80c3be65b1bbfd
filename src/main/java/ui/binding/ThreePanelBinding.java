/*
 * Holds three LinearLayout references as final fields set once by the constructor, implementing
 * a_2.
 */
package ui.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import bb.a_2;

public final class ThreePanelBinding implements a_2 {
    @NonNull
    public final LinearLayout leftPanel;

    @NonNull
    public final LinearLayout centerPanel;

    @NonNull
    public final LinearLayout rightPanel;

    /**
     * Three LinearLayout parameters in a row, so a swapped call compiles and exchanges the panels
     * silently.
     */
    public ThreePanelBinding(@NonNull LinearLayout leftPanel,
                @NonNull LinearLayout centerPanel, @NonNull LinearLayout rightPanel) {
        this.leftPanel = leftPanel;
        this.centerPanel = centerPanel;
        this.rightPanel = rightPanel;
    }
}
