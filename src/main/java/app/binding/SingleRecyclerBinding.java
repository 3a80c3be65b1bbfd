/*
 * Wraps a single RecyclerView in a final field assigned by the constructor, with nothing else
 * stored or looked up.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bb.a_2;

public final class SingleRecyclerBinding implements a_2 {
    public final @NonNull RecyclerView recyclerView;

    public SingleRecyclerBinding(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
