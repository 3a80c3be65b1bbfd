/*
 * Wraps a single RecyclerView as a platform ViewBinding.
 */
package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ListRecyclerBinding implements ViewBinding {
    public final @NonNull RecyclerView recyclerView;

    public ListRecyclerBinding(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * The root is read on every call as the list's current parent, so the result depends on where
     * the list is attached at that moment.
     */
    @Override
    @NonNull
    public View getRoot() {
        return (View) recyclerView.getParent();
    }
}
