/*
 * Holds final references to a CoordinatorLayout, a LinearLayout, an ExtendedFloatingActionButton
 * and a RecyclerView, set once by the constructor; it implements a_2 and declares no methods.
 */
package ui.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import bb.a_2;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class FabListBinding implements a_2 {
    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ExtendedFloatingActionButton fab;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Copies the four arguments without checks; their types all differ, so the compiler rejects a
     * misordered call.
     */
    public FabListBinding(@NonNull CoordinatorLayout coordinator, @NonNull LinearLayout container,
                @NonNull ExtendedFloatingActionButton fab, @NonNull RecyclerView recyclerView) {
        this.coordinator = coordinator;
        this.container = container;
        this.fab = fab;
        this.recyclerView = recyclerView;
    }
}
