package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds res/layout/transition_button_view.xml as TransitionButtonView inflates it into itself: the
 * button's frame and its icon (id image).
 */
public final class ViewDataSource implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public final ImageView icon;

    public ViewDataSource(FrameLayout rootView, ImageView icon) {
        this.rootView = rootView;
        this.icon = icon;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
