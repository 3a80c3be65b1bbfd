/*
 * Holds two ImageButtons, an AVLoadingIndicatorView and a RecyclerView as final fields set once by
 * the constructor; implements a_2 and declares no methods.
 */
package ui.binding;

import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bb.a_2;

import com.wang.avi.AVLoadingIndicatorView;

public final class ImageButtonLoadingBinding implements a_2 {
    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final AVLoadingIndicatorView loadingIndicator;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageButton closeButton;

    /**
     * backButton and closeButton are both ImageButton, passed first and last; exchanging them at a
     * call site compiles and swaps the two fields.
     */
    public ImageButtonLoadingBinding(@NonNull ImageButton backButton,
                @NonNull AVLoadingIndicatorView loadingIndicator,
                @NonNull RecyclerView recyclerView, @NonNull ImageButton closeButton) {
        this.backButton = backButton;
        this.loadingIndicator = loadingIndicator;
        this.recyclerView = recyclerView;
        this.closeButton = closeButton;
    }
}
