/*
 * Holds one RecyclerView reference, set once by the constructor, with no root field, lookup or
 * inflation.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bb.a_2;

public final class RecyclerViewBinding implements a_2 {
    public final @NonNull RecyclerView recyclerView;

    public RecyclerViewBinding(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
