/*
 * Pairs a ConstraintLayout with a RecyclerView as final fields set once by the constructor; it
 * implements a_2 and holds no other state.
 */
package ui.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import bb.a_2;

public final class ConstraintListBinding implements a_2 {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Both references are stored without null checks.
     */
    public ConstraintListBinding(@NonNull ConstraintLayout root,
                @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }
}
