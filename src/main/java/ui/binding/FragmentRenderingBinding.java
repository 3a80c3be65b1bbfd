/*
 * Holds six views of a rendering screen plus its root. bind looks them up by id in one loop and
 * throws for the first one that is absent. This class has no inflate method; bind takes a root
 * that is already inflated.
 */
package ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/fragment_rendering.xml as the rendering screen reads it: the looping clip, the
 * progress, the status text, the notify offer and its button, close.
 */
public final class FragmentRenderingBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    public final PlayerView playerView;
    public final ProgressBar progressIndicator;
    public final TextView statusText;
    public final View notificationLayout;
    public final View notifyButton;
    public final View closeButton;

    public FragmentRenderingBinding(@NonNull View rootView, PlayerView playerView, ProgressBar progressIndicator, TextView statusText,
            View notificationLayout, View notifyButton, View closeButton) {
        this.rootView = rootView;
        this.playerView = playerView;
        this.progressIndicator = progressIndicator;
        this.statusText = statusText;
        this.notificationLayout = notificationLayout;
        this.notifyButton = notifyButton;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentRenderingBinding bind(@NonNull View rootView) {
        // ids and the constructor's parameters share one order: index 0 is the player view, 1 the
        // progress bar, 2 the status text, and 3 to 5 the plain views. A new view must go in at
        // the same index in both places.
        int[] ids = {R.id.playerView, R.id.progressIndicator, R.id.statusText, R.id.notificationLayout, R.id.notifyButton, R.id.closeButton};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Stored as plain View, so no cast happens here; a missing id throws at once with that
            // id's full resource name.
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // The casts run only after all six views are found, so a view of the wrong type under
        // playerView, progressIndicator or statusText raises ClassCastException here.
        return new FragmentRenderingBinding(rootView, (PlayerView) views[0], (ProgressBar) views[1], (TextView) views[2], views[3], views[4], views[5]);
    }
}
