package app.binding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class SingleRecyclerBinding implements ViewBinding {
    public final @NonNull RecyclerView recyclerView;

    public SingleRecyclerBinding(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
