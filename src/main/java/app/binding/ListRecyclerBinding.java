package app.binding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bb.a_2;

/**
 * Wraps one recycler supplied by the caller; nothing is looked up or null-checked.
 */
public final class ListRecyclerBinding implements a_2 {
    public final @NonNull RecyclerView recyclerView;

    public ListRecyclerBinding(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
