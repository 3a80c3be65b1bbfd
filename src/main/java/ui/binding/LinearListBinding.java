/*
 * Holds a LinearLayout, a RecyclerView and an AVLoadingIndicatorView as final fields set once by
 * the constructor; implements a_2 with no methods.
 */
package ui.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bb.a_2;

import com.wang.avi.AVLoadingIndicatorView;

public final class LinearListBinding implements a_2 {
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AVLoadingIndicatorView loadingIndicator;

    /**
     * The three types differ, so argument order is checked by the compiler; nulls are not.
     */
    public LinearListBinding(@NonNull LinearLayout container,
                @NonNull RecyclerView recyclerView,
                @NonNull AVLoadingIndicatorView loadingIndicator) {
        this.container = container;
        this.recyclerView = recyclerView;
        this.loadingIndicator = loadingIndicator;
    }
}
