package app.binding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Wraps a single recycler supplied by the caller, with no lookup and no null check.
 */
public final class RecyclerViewBinding implements ViewBinding {
    public final @NonNull RecyclerView recyclerView;

    public RecyclerViewBinding(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
