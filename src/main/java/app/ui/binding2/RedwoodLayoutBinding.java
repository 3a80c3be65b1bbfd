package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.lanrovo.jalvomex.R;
import com.lanrovo.redwood.timeline.ContextMenuLayout;
import com.lanrovo.redwood.timeline.TimelineView;
import com.lanrovo.redwood.toolbox.view.ToolboxView;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Binds res/layout/redwood_layout.xml: one field a view of it, looked up by the view's id.
 */
public final class RedwoodLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public final TextView textOverlayTextView;

    public final TimelineView timelineView;

    public final ContextMenuLayout contextMenuLayout;

    public final View addItemButton;

    public final ToolboxView toolboxView;

    public final ConstraintLayout headerLayout;

    public final View maximizeFullScreen;

    public final View emojiOverlayTextView;

    public final View fragmentContainerInRedwood;

    public final FrameLayout reorderView;

    public final HorizontalScrollView scrollView;

    public final View dragContainer;

    public final View viewUnderToolContainer;

    public final View watermark;

    public final FrameLayout canvasView;

    public final PlayerView playerView;

    public final View trimPreviewPlayerView;

    public final ConstraintLayout content;

    public final View toolContainer;

    public final AVLoadingIndicatorView loading;

    public final CircularProgressIndicator downloadProgress;

    public final View emptyViewUnderCanvas;

    public final View closeWatermark;

    public RedwoodLayoutBinding(LinearLayout rootView,
            TextView textOverlayTextView,
            TimelineView timelineView,
            ContextMenuLayout contextMenuLayout,
            View addItemButton,
            ToolboxView toolboxView,
            ConstraintLayout headerLayout,
            View maximizeFullScreen,
            View emojiOverlayTextView,
            View fragmentContainerInRedwood,
            FrameLayout reorderView,
            HorizontalScrollView scrollView,
            View dragContainer,
            View viewUnderToolContainer,
            View watermark,
            FrameLayout canvasView,
            PlayerView playerView,
            View trimPreviewPlayerView,
            ConstraintLayout content,
            View toolContainer,
            AVLoadingIndicatorView loading,
            CircularProgressIndicator downloadProgress,
            View emptyViewUnderCanvas,
            View closeWatermark) {
        this.rootView = rootView;
        this.textOverlayTextView = textOverlayTextView;
        this.timelineView = timelineView;
        this.contextMenuLayout = contextMenuLayout;
        this.addItemButton = addItemButton;
        this.toolboxView = toolboxView;
        this.headerLayout = headerLayout;
        this.maximizeFullScreen = maximizeFullScreen;
        this.emojiOverlayTextView = emojiOverlayTextView;
        this.fragmentContainerInRedwood = fragmentContainerInRedwood;
        this.reorderView = reorderView;
        this.scrollView = scrollView;
        this.dragContainer = dragContainer;
        this.viewUnderToolContainer = viewUnderToolContainer;
        this.watermark = watermark;
        this.canvasView = canvasView;
        this.playerView = playerView;
        this.trimPreviewPlayerView = trimPreviewPlayerView;
        this.content = content;
        this.toolContainer = toolContainer;
        this.loading = loading;
        this.downloadProgress = downloadProgress;
        this.emptyViewUnderCanvas = emptyViewUnderCanvas;
        this.closeWatermark = closeWatermark;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RedwoodLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RedwoodLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.redwood_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static RedwoodLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.textOverlayTextView;
            TextView textOverlayTextView = ViewBindings.findChildViewById(rootView, id);
            if (textOverlayTextView == null) {
                break missingId;
            }

            id = R.id.timelineView;
            TimelineView timelineView = ViewBindings.findChildViewById(rootView, id);
            if (timelineView == null) {
                break missingId;
            }

            id = R.id.contextMenuLayout;
            ContextMenuLayout contextMenuLayout = ViewBindings.findChildViewById(rootView, id);
            if (contextMenuLayout == null) {
                break missingId;
            }

            id = R.id.addItemButton;
            View addItemButton = ViewBindings.findChildViewById(rootView, id);
            if (addItemButton == null) {
                break missingId;
            }

            id = R.id.toolboxView;
            ToolboxView toolboxView = ViewBindings.findChildViewById(rootView, id);
            if (toolboxView == null) {
                break missingId;
            }

            id = R.id.headerLayout;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.maximizeFullScreen;
            View maximizeFullScreen = ViewBindings.findChildViewById(rootView, id);
            if (maximizeFullScreen == null) {
                break missingId;
            }

            id = R.id.emojiOverlayTextView;
            View emojiOverlayTextView = ViewBindings.findChildViewById(rootView, id);
            if (emojiOverlayTextView == null) {
                break missingId;
            }

            id = R.id.fragmentContainerInRedwood;
            View fragmentContainerInRedwood = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainerInRedwood == null) {
                break missingId;
            }

            id = R.id.reorderView;
            FrameLayout reorderView = ViewBindings.findChildViewById(rootView, id);
            if (reorderView == null) {
                break missingId;
            }

            id = R.id.scrollView;
            HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.dragContainer;
            View dragContainer = ViewBindings.findChildViewById(rootView, id);
            if (dragContainer == null) {
                break missingId;
            }

            id = R.id.viewUnderToolContainer;
            View viewUnderToolContainer = ViewBindings.findChildViewById(rootView, id);
            if (viewUnderToolContainer == null) {
                break missingId;
            }

            id = R.id.watermark;
            View watermark = ViewBindings.findChildViewById(rootView, id);
            if (watermark == null) {
                break missingId;
            }

            id = R.id.canvasView;
            FrameLayout canvasView = ViewBindings.findChildViewById(rootView, id);
            if (canvasView == null) {
                break missingId;
            }

            id = R.id.playerView;
            PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            id = R.id.trimPreviewPlayerView;
            View trimPreviewPlayerView = ViewBindings.findChildViewById(rootView, id);
            if (trimPreviewPlayerView == null) {
                break missingId;
            }

            id = R.id.content;
            ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.toolContainer;
            View toolContainer = ViewBindings.findChildViewById(rootView, id);
            if (toolContainer == null) {
                break missingId;
            }

            id = R.id.loading;
            AVLoadingIndicatorView loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.downloadProgress;
            CircularProgressIndicator downloadProgress = ViewBindings.findChildViewById(rootView, id);
            if (downloadProgress == null) {
                break missingId;
            }

            id = R.id.emptyViewUnderCanvas;
            View emptyViewUnderCanvas = ViewBindings.findChildViewById(rootView, id);
            if (emptyViewUnderCanvas == null) {
                break missingId;
            }

            id = R.id.closeWatermark;
            View closeWatermark = ViewBindings.findChildViewById(rootView, id);
            if (closeWatermark == null) {
                break missingId;
            }

            return new RedwoodLayoutBinding((LinearLayout) rootView, textOverlayTextView, timelineView, contextMenuLayout, addItemButton, toolboxView, headerLayout, maximizeFullScreen, emojiOverlayTextView, fragmentContainerInRedwood, reorderView, scrollView, dragContainer, viewUnderToolContainer, watermark, canvasView, playerView, trimPreviewPlayerView, content, toolContainer, loading, downloadProgress, emptyViewUnderCanvas, closeWatermark);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
