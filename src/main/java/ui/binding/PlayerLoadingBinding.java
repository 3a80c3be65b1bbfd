/*
 * Holds a ConstraintLayout root, an AVLoadingIndicatorView and a media3 PlayerView, and implements
 * androidx ViewBinding by returning that root from getRoot.
 */
package ui.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import androidx.viewbinding.ViewBinding;

import com.wang.avi.AVLoadingIndicatorView;

public final class PlayerLoadingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AVLoadingIndicatorView loadingIndicator;

    @NonNull
    public final PlayerView playerView;

    public PlayerLoadingBinding(@NonNull ConstraintLayout rootView,
                @NonNull AVLoadingIndicatorView loadingIndicator, @NonNull PlayerView playerView) {
        this.rootView = rootView;
        this.loadingIndicator = loadingIndicator;
        this.playerView = playerView;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, so callers holding this class
     * get the root without a cast; each call returns the constructor's rootView.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
