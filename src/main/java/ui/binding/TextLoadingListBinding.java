/*
 * Holds a TextView, a LinearLayout, an AVLoadingIndicatorView and a RecyclerView as final fields
 * set once by the constructor; implements a_2 with no methods.
 */
package ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bb.a_2;

import com.wang.avi.AVLoadingIndicatorView;

public final class TextLoadingListBinding implements a_2 {
    @NonNull
    public final TextView text;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final AVLoadingIndicatorView loadingIndicator;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * All four types differ, so the compiler rejects a misordered call; arguments are stored
     * without null checks.
     */
    public TextLoadingListBinding(@NonNull TextView text,
                @NonNull LinearLayout container, @NonNull AVLoadingIndicatorView loadingIndicator,
                @NonNull RecyclerView recyclerView) {
        this.text = text;
        this.container = container;
        this.loadingIndicator = loadingIndicator;
        this.recyclerView = recyclerView;
    }
}
