package ui.binding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a single RecyclerView, final and set only here.
 */
public final class RecyclerContainerBinding implements ViewBinding {
    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerContainerBinding(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
