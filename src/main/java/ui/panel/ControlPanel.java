/*
 * Holds a frame, a circular progress indicator and its text as final fields behind the ViewBinding
 * interface. It has no inflate or bind, so its views come only through the constructor, which
 * stores them as given without checking them.
 */
package ui.panel;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Binds res/layout/percent_progress_indicator.xml (PercentProgressIndicator): the frame, the circular
 * progress and its text.
 */
public final class ControlPanel implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public final FrameLayout container;

    public final CircularProgressIndicator progress;

    public final TextView progressText;

    public ControlPanel(FrameLayout rootView, FrameLayout container, CircularProgressIndicator progress, TextView progressText) {
        this.rootView = rootView;
        this.container = container;
        this.progress = progress;
        this.progressText = progressText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
