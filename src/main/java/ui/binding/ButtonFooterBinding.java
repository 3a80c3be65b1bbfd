/*
 * Holds final references to one LinearLayout, one MaterialButton and one ConstraintLayout, all set
 * once by the constructor, and implements a_2 with no logic of its own.
 */
package ui.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import bb.a_2;

import com.google.android.material.button.MaterialButton;

public final class ButtonFooterBinding implements a_2 {
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final ConstraintLayout root;

    public ButtonFooterBinding(@NonNull LinearLayout container, @NonNull MaterialButton button,
                @NonNull ConstraintLayout root) {
        this.container = container;
        this.button = button;
        this.root = root;
    }
}
