/*
 * Holds a LinearLayout root together with a list view and a loading indicator. The constructor
 * assigns all three unchanged and performs no lookup or inflation.
 */
package app.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wang.avi.AVLoadingIndicatorView;

import bb.a_2;

public final class LoadingRecyclerBinding implements a_2 {
    public final @NonNull LinearLayout rootView;

    public final @NonNull RecyclerView recyclerView;

    public final @NonNull AVLoadingIndicatorView loader;

    public LoadingRecyclerBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull AVLoadingIndicatorView loader) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.loader = loader;
    }
}
