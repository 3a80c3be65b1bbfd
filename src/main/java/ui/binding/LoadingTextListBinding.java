/*
 * Holds an AVLoadingIndicatorView, a ConstraintLayout, a TextView and a RecyclerView as final
 * fields set once by the constructor; implements a_2 and declares no methods.
 */
package ui.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import bb.a_2;

import com.wang.avi.AVLoadingIndicatorView;

public final class LoadingTextListBinding implements a_2 {
    @NonNull
    public final AVLoadingIndicatorView loadingIndicator;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView text;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Parameter order starts with the loading indicator rather than the root; all four types
     * differ, so a misordered call does not compile.
     */
    public LoadingTextListBinding(@NonNull AVLoadingIndicatorView loadingIndicator,
                @NonNull ConstraintLayout root,
                @NonNull TextView text, @NonNull RecyclerView recyclerView) {
        this.loadingIndicator = loadingIndicator;
        this.root = root;
        this.text = text;
        this.recyclerView = recyclerView;
    }
}
