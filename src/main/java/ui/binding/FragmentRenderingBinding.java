package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import com.lanrovo.design.view.RenderDonut;
import com.lanrovo.jalvomex.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Binds res/layout/fragment_rendering.xml: one field a view of it, looked up by the view's id.
 */
public final class FragmentRenderingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public final LinearLayout acceptedNotifyView;

    public final ShapeableImageView cancelExport;

    public final TextView exportingText;

    public final View line;

    public final AVLoadingIndicatorView loader;

    public final LinearLayout notifyLayout;

    public final ConstraintLayout notifyView;

    public final RenderDonut renderDonut;

    public final TextView renderingPercent;

    public final PlayerView rendyPlayerView;

    public final ProgressBar progressIndicator;

    public final PlayerView playerView;

    public FragmentRenderingBinding(ConstraintLayout rootView,
            LinearLayout acceptedNotifyView,
            ShapeableImageView cancelExport,
            TextView exportingText,
            View line,
            AVLoadingIndicatorView loader,
            LinearLayout notifyLayout,
            ConstraintLayout notifyView,
            RenderDonut renderDonut,
            TextView renderingPercent,
            PlayerView rendyPlayerView) {
        this.rootView = rootView;
        this.acceptedNotifyView = acceptedNotifyView;
        this.cancelExport = cancelExport;
        this.exportingText = exportingText;
        this.line = line;
        this.loader = loader;
        this.notifyLayout = notifyLayout;
        this.notifyView = notifyView;
        this.renderDonut = renderDonut;
        this.renderingPercent = renderingPercent;
        this.rendyPlayerView = rendyPlayerView;
        this.progressIndicator = null;
        this.playerView = null;
    }

    public FragmentRenderingBinding(ConstraintLayout rootView,
            LinearLayout acceptedNotifyView,
            ShapeableImageView cancelExport,
            TextView exportingText,
            View line,
            AVLoadingIndicatorView loader,
            LinearLayout notifyLayout,
            ConstraintLayout notifyView,
            RenderDonut renderDonut,
            TextView renderingPercent,
            PlayerView rendyPlayerView,
            ProgressBar progressIndicator,
            PlayerView playerView) {
        this.rootView = rootView;
        this.acceptedNotifyView = acceptedNotifyView;
        this.cancelExport = cancelExport;
        this.exportingText = exportingText;
        this.line = line;
        this.loader = loader;
        this.notifyLayout = notifyLayout;
        this.notifyView = notifyView;
        this.renderDonut = renderDonut;
        this.renderingPercent = renderingPercent;
        this.rendyPlayerView = rendyPlayerView;
        this.progressIndicator = progressIndicator;
        this.playerView = playerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRenderingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRenderingBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_rendering, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentRenderingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.acceptedNotifyView;
            LinearLayout acceptedNotifyView = ViewBindings.findChildViewById(rootView, id);
            if (acceptedNotifyView == null) {
                break missingId;
            }

            id = R.id.cancelExport;
            ShapeableImageView cancelExport = ViewBindings.findChildViewById(rootView, id);
            if (cancelExport == null) {
                break missingId;
            }

            id = R.id.exportingText;
            TextView exportingText = ViewBindings.findChildViewById(rootView, id);
            if (exportingText == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.loader;
            AVLoadingIndicatorView loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }

            id = R.id.notifyLayout;
            LinearLayout notifyLayout = ViewBindings.findChildViewById(rootView, id);
            if (notifyLayout == null) {
                break missingId;
            }

            id = R.id.notifyView;
            ConstraintLayout notifyView = ViewBindings.findChildViewById(rootView, id);
            if (notifyView == null) {
                break missingId;
            }

            id = R.id.renderDonut;
            RenderDonut renderDonut = ViewBindings.findChildViewById(rootView, id);
            if (renderDonut == null) {
                break missingId;
            }

            id = R.id.renderingPercent;
            TextView renderingPercent = ViewBindings.findChildViewById(rootView, id);
            if (renderingPercent == null) {
                break missingId;
            }

            id = R.id.rendyPlayerView;
            PlayerView rendyPlayerView = ViewBindings.findChildViewById(rootView, id);
            if (rendyPlayerView == null) {
                break missingId;
            }

            id = R.id.progressIndicator;
            ProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator == null) {
                break missingId;
            }

            id = R.id.playerView;
            PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            return new FragmentRenderingBinding((ConstraintLayout) rootView, acceptedNotifyView, cancelExport, exportingText, line, loader, notifyLayout, notifyView, renderDonut, renderingPercent, rendyPlayerView, progressIndicator, playerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
