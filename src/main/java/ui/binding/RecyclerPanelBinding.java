package ui.binding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds one RecyclerView, stored once. The constructor checks nothing.
 */
public final class RecyclerPanelBinding implements ViewBinding {
    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerPanelBinding(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
