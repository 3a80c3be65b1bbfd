/*
 * Holds typed references to the views of the activity_my_videos_preview layout, so callers reach
 * them without repeated id lookups. inflate builds the view tree and hands it to bind. bind finds
 * four views by id below the root and passes them, with the root cast to ConstraintLayout, to the
 * five-argument constructor. Every field is final, so an instance never changes after
 * construction.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.media3.ui.PlayerView;
import com.lanrovo.jalvomex.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Binds res/layout/activity_my_videos_preview.xml: one field a view of it, looked up by the view's id.
 */
public final class ActivityMyVideosPreviewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public final AVLoadingIndicatorView progressBarMyVideosPlayer;

    public final PlayerView videoPlayerMyVideos;

    /**
     * Same class as videoPlayerMyVideos, since the import already names
     * androidx.media3.ui.PlayerView. The two fields differ only by the layout id they were found
     * under.
     */
    public final androidx.media3.ui.PlayerView playerView;

    public final AVLoadingIndicatorView loadingIndicator;

    /**
     * Leaves playerView and loadingIndicator null, so code given an instance built this way must
     * null-check those two before use. bind always uses the five-argument form instead.
     */
    public ActivityMyVideosPreviewBinding(ConstraintLayout rootView,
            AVLoadingIndicatorView progressBarMyVideosPlayer,
            PlayerView videoPlayerMyVideos) {
        this.rootView = rootView;
        this.progressBarMyVideosPlayer = progressBarMyVideosPlayer;
        this.videoPlayerMyVideos = videoPlayerMyVideos;
        this.playerView = null;
        this.loadingIndicator = null;
    }

    public ActivityMyVideosPreviewBinding(ConstraintLayout rootView,
            AVLoadingIndicatorView progressBarMyVideosPlayer,
            PlayerView videoPlayerMyVideos,
            androidx.media3.ui.PlayerView playerView,
            AVLoadingIndicatorView loadingIndicator) {
        this.rootView = rootView;
        this.progressBarMyVideosPlayer = progressBarMyVideosPlayer;
        this.videoPlayerMyVideos = videoPlayerMyVideos;
        this.playerView = playerView;
        this.loadingIndicator = loadingIndicator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyVideosPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyVideosPreviewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so the inflater only uses parent to build
        // layout params and the view is added once, by the addView below. With attachToParent
        // true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.activity_my_videos_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static ActivityMyVideosPreviewBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before searching, and a null result breaks out of this labeled block.
        // That skips the return and falls through to the throw, with id still naming the lookup
        // that failed.
        missingId: {
            id = R.id.progressBarMyVideosPlayer;
            AVLoadingIndicatorView progressBarMyVideosPlayer = ViewBindings.findChildViewById(rootView, id);
            if (progressBarMyVideosPlayer == null) {
                break missingId;
            }

            id = R.id.videoPlayerMyVideos;
            PlayerView videoPlayerMyVideos = ViewBindings.findChildViewById(rootView, id);
            if (videoPlayerMyVideos == null) {
                break missingId;
            }

            id = R.id.playerView;
            androidx.media3.ui.PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            id = R.id.loadingIndicator;
            AVLoadingIndicatorView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicator == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the inflated layout's root is not a
            // ConstraintLayout, before any instance exists.
            return new ActivityMyVideosPreviewBinding((ConstraintLayout) rootView, progressBarMyVideosPlayer, videoPlayerMyVideos, playerView, loadingIndicator);
        }
        // getResourceName returns the package:type/name form. A missing video player yields
        // "Missing required view with ID: <package>:id/videoPlayerMyVideos".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
