/*
 * Keeps a loading indicator, a content layout, an empty-text label and a list view as final
 * references. The constructor stores each non-null argument unchanged, and no root view is held
 * beyond these four.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.wang.avi.AVLoadingIndicatorView;

import bb.a_2;

public final class LoaderRecyclerBinding implements a_2 {
    public final @NonNull AVLoadingIndicatorView loader;

    public final @NonNull ConstraintLayout contentLayout;

    public final @NonNull TextView emptyText;

    public final @NonNull RecyclerView recyclerView;

    public LoaderRecyclerBinding(@NonNull AVLoadingIndicatorView loader,
            @NonNull ConstraintLayout contentLayout, @NonNull TextView emptyText,
            @NonNull RecyclerView recyclerView) {
        this.loader = loader;
        this.contentLayout = contentLayout;
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
    }
}
