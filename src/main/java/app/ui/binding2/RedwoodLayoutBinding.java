/*
 * Collects typed references to twenty-one views of the editor screen's layout, so fragment code
 * never looks them up by id itself. inflate inflates the layout detached, attaches it when asked
 * and passes the root to bind. bind finds each view in a fixed order and fails on the first one
 * absent. The root stays a plain View, while each child is stored under its concrete class. A type
 * mismatch between the layout and this class therefore surfaces at bind time.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.lanrovo.jalvomex.R;
import com.lanrovo.lanrovo.canvas.HeaderView;
import com.lanrovo.lanrovo.canvas.RedwoodCanvasView;
import com.lanrovo.redwood.timeline.ContextMenuLayout;
import com.lanrovo.redwood.timeline.TimelineView;
import com.lanrovo.redwood.toolbox.view.ToolboxView;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Binds res/layout/fragment_redwood.xml, the Redwood editor's screen (RedwoodFragment): the header,
 * the player and canvas with their overlays and the watermark, the timeline, the toolbox, the tools'
 * bottom sheet and the container of the editor's panels.
 */
public final class RedwoodLayoutBinding implements ViewBinding {
    /**
     * Left as View and never cast, so bind accepts a root of any class.
     */
    @NonNull
    public final View rootView;

    public final TextView textOverlayTextView;

    public final TimelineView timelineView;

    public final ContextMenuLayout contextMenuLayout;

    public final View addItemButton;

    public final ToolboxView toolboxView;

    public final HeaderView headerLayout;

    public final View maximizeFullScreen;

    public final TextView emojiOverlayTextView;

    public final FrameLayout fragmentContainerInRedwood;

    public final FrameLayout reorderView;

    public final View viewUnderToolContainer;

    public final View watermark;

    public final RedwoodCanvasView canvasView;

    /**
     * Stored as the media3 PlayerView so callers can use its player API directly.
     * trimPreviewPlayerView, by contrast, is kept only as a plain View.
     */
    public final PlayerView playerView;

    public final View trimPreviewPlayerView;

    public final ConstraintLayout content;

    public final FrameLayout toolContainer;

    public final AVLoadingIndicatorView loading;

    public final CircularProgressIndicator downloadProgress;

    public final View emptyViewUnderCanvas;

    public final View closeWatermark;

    /**
     * Only stores the references. An instance built directly here skips the presence checks that
     * bind performs.
     */
    public RedwoodLayoutBinding(View rootView, TextView textOverlayTextView, TimelineView timelineView, ContextMenuLayout contextMenuLayout, View addItemButton, ToolboxView toolboxView, HeaderView headerLayout, View maximizeFullScreen, TextView emojiOverlayTextView, FrameLayout fragmentContainerInRedwood, FrameLayout reorderView, View viewUnderToolContainer, View watermark, RedwoodCanvasView canvasView, PlayerView playerView, View trimPreviewPlayerView, ConstraintLayout content, FrameLayout toolContainer, AVLoadingIndicatorView loading, CircularProgressIndicator downloadProgress, View emptyViewUnderCanvas, View closeWatermark) {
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

    /**
     * Returns the view handed to bind, or the one produced by inflate.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The only inflate overload here takes a parent; pass null with attachToParent false to get a
     * detached screen.
     */
    @NonNull
    public static RedwoodLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Always inflates detached so the returned view is the layout's root, not the parent. A
        // non-null parent still lets the inflater resolve the root's layout params.
        View root = inflater.inflate(R.layout.fragment_redwood, parent, false);
        // Attaching requires a non-null parent; the add comes after inflation so bind still
        // receives the layout's own root.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static RedwoodLayoutBinding bind(@NonNull View rootView) {
        // The initial 0 is overwritten before the first lookup, so the error path always names a
        // real looked-up id.
        int id = 0;
        // Breaking out means one view is missing; the block cannot otherwise fall through to the
        // throw, since it ends in a return.
        missingId: {
            id = R.id.textOverlayTextView;
            TextView textOverlayTextView = ViewBindings.findChildViewById(rootView, id);
            if (textOverlayTextView == null) break missingId;
            id = R.id.timelineView;
            TimelineView timelineView = ViewBindings.findChildViewById(rootView, id);
            if (timelineView == null) break missingId;
            id = R.id.contextMenuLayout;
            ContextMenuLayout contextMenuLayout = ViewBindings.findChildViewById(rootView, id);
            if (contextMenuLayout == null) break missingId;
            id = R.id.addItemButton;
            View addItemButton = ViewBindings.findChildViewById(rootView, id);
            if (addItemButton == null) break missingId;
            id = R.id.toolboxView;
            ToolboxView toolboxView = ViewBindings.findChildViewById(rootView, id);
            if (toolboxView == null) break missingId;
            id = R.id.headerLayout;
            HeaderView headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) break missingId;
            id = R.id.maximizeFullScreen;
            View maximizeFullScreen = ViewBindings.findChildViewById(rootView, id);
            if (maximizeFullScreen == null) break missingId;
            id = R.id.emojiOverlayTextView;
            TextView emojiOverlayTextView = ViewBindings.findChildViewById(rootView, id);
            if (emojiOverlayTextView == null) break missingId;
            id = R.id.fragmentContainerInRedwood;
            FrameLayout fragmentContainerInRedwood = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainerInRedwood == null) break missingId;
            id = R.id.reorderView;
            FrameLayout reorderView = ViewBindings.findChildViewById(rootView, id);
            if (reorderView == null) break missingId;
            id = R.id.viewUnderToolContainer;
            View viewUnderToolContainer = ViewBindings.findChildViewById(rootView, id);
            if (viewUnderToolContainer == null) break missingId;
            id = R.id.watermark;
            View watermark = ViewBindings.findChildViewById(rootView, id);
            if (watermark == null) break missingId;
            id = R.id.canvasView;
            // The found view is cast to the custom class. An id that names a view of another class
            // throws ClassCastException, not the missing-view exception.
            RedwoodCanvasView canvasView = ViewBindings.findChildViewById(rootView, id);
            if (canvasView == null) break missingId;
            id = R.id.playerView;
            PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) break missingId;
            id = R.id.trimPreviewPlayerView;
            View trimPreviewPlayerView = ViewBindings.findChildViewById(rootView, id);
            if (trimPreviewPlayerView == null) break missingId;
            id = R.id.content;
            ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) break missingId;
            id = R.id.toolContainer;
            FrameLayout toolContainer = ViewBindings.findChildViewById(rootView, id);
            if (toolContainer == null) break missingId;
            id = R.id.loading;
            AVLoadingIndicatorView loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) break missingId;
            id = R.id.downloadProgress;
            CircularProgressIndicator downloadProgress = ViewBindings.findChildViewById(rootView, id);
            if (downloadProgress == null) break missingId;
            id = R.id.emptyViewUnderCanvas;
            View emptyViewUnderCanvas = ViewBindings.findChildViewById(rootView, id);
            if (emptyViewUnderCanvas == null) break missingId;
            id = R.id.closeWatermark;
            View closeWatermark = ViewBindings.findChildViewById(rootView, id);
            if (closeWatermark == null) break missingId;
            // Reached only when all twenty-one lookups returned a view.
            return new RedwoodLayoutBinding(rootView, textOverlayTextView, timelineView, contextMenuLayout, addItemButton, toolboxView, headerLayout, maximizeFullScreen, emojiOverlayTextView, fragmentContainerInRedwood, reorderView, viewUnderToolContainer, watermark, canvasView, playerView, trimPreviewPlayerView, content, toolContainer, loading, downloadProgress, emptyViewUnderCanvas, closeWatermark);
        }
        // Resolves the failed id to its package:id/entry name. A layout without closeWatermark,
        // for instance, gets a message ending in id/closeWatermark.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
