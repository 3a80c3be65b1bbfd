package ui.binding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Wraps one RecyclerView, set once and never reassigned.
 */
public final class RecyclerHolderBinding implements ViewBinding {
    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerHolderBinding(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
