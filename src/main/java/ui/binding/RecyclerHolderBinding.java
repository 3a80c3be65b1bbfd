/*
 * Wraps one RecyclerView in a final field set by the constructor; implements a_2 with no other
 * members.
 */
package ui.binding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bb.a_2;

public final class RecyclerHolderBinding implements a_2 {
    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerHolderBinding(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
