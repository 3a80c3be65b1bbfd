/*
 * Holds the views of a screen with a coordinator root, an inner linear layout, an extended
 * floating add button and a list, so callers can wire the button and the list directly. The
 * constructor only stores the four non-null views.
 */
package app.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import bb.a_2;

public final class FabRecyclerBinding implements a_2 {
    public final @NonNull CoordinatorLayout rootView;

    public final @NonNull LinearLayout linearLayout;

    public final @NonNull ExtendedFloatingActionButton addButton;

    public final @NonNull RecyclerView recyclerView;

    public FabRecyclerBinding(@NonNull CoordinatorLayout rootView,
            @NonNull LinearLayout linearLayout, @NonNull ExtendedFloatingActionButton addButton,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.linearLayout = linearLayout;
        this.addButton = addButton;
        this.recyclerView = recyclerView;
    }
}
