/*
 * Builds the stock preview page's view tree from its layout and gives typed references to its
 * views: back button, image and video areas, info and credit texts, close button, containers and
 * two pairs of a media3 PlayerView with a PlayerControlView. Both inflate overloads inflate the
 * layout unattached and hand the root to bind. bind looks up every one of the twenty views below
 * the root and fails on the first one missing. Only then does it call the full constructor. The
 * eleven-parameter constructor is never reached from bind and leaves the last nine fields null.
 */
package com.lanrovo.redwood.media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerControlView;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/fragment_stocks_preview.xml: one field a view of it, looked up by the view's id.
 */
public final class FragmentStocksPreviewBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public final ImageView back;

    public final ConstraintLayout imageView;

    public final LinearLayout infoDesk;

    public final View line;

    public final TextView photoBy;

    public final TextView poweredBy;

    public final ImageView previewImage;

    public final TextView videoDesc;

    public final PlayerView videoPreview;

    public final PlayerControlView videoPreviewController;

    public final ConstraintLayout videoView;

    /**
     * This and the eight fields after it are set only by the full constructor; the shorter one
     * stores null in each.
     */
    public final View closeBtn;

    public final View photoContainer;

    public final View videoContainer;

    public final PlayerControlView playerControlView;

    public final TextView sourceName;

    public final TextView authorName;

    public final View videoInfoLayout;

    public final TextView videoTitle;

    public final PlayerView playerView;

    /**
     * Takes only the first group of views; bind never calls it.
     */
    public FragmentStocksPreviewBinding(ImageView back,
            ConstraintLayout imageView,
            LinearLayout infoDesk,
            View line,
            TextView photoBy,
            TextView poweredBy,
            ImageView previewImage,
            TextView videoDesc,
            PlayerView videoPreview,
            PlayerControlView videoPreviewController,
            ConstraintLayout videoView) {
        this.rootView = back;
        this.back = back;
        this.imageView = imageView;
        this.infoDesk = infoDesk;
        this.line = line;
        this.photoBy = photoBy;
        this.poweredBy = poweredBy;
        this.previewImage = previewImage;
        this.videoDesc = videoDesc;
        this.videoPreview = videoPreview;
        this.videoPreviewController = videoPreviewController;
        this.videoView = videoView;
        this.closeBtn = null;
        this.photoContainer = null;
        this.videoContainer = null;
        this.playerControlView = null;
        this.sourceName = null;
        this.authorName = null;
        this.videoInfoLayout = null;
        this.videoTitle = null;
        this.playerView = null;
    }

    /**
     * The full form that bind uses, with the root passed as a plain View.
     */
    public FragmentStocksPreviewBinding(View rootView,
            ImageView back,
            ConstraintLayout imageView,
            LinearLayout infoDesk,
            View line,
            TextView photoBy,
            TextView poweredBy,
            ImageView previewImage,
            TextView videoDesc,
            PlayerView videoPreview,
            PlayerControlView videoPreviewController,
            ConstraintLayout videoView,
            View closeBtn,
            View photoContainer,
            View videoContainer,
            PlayerControlView playerControlView,
            TextView sourceName,
            TextView authorName,
            View videoInfoLayout,
            TextView videoTitle,
            PlayerView playerView) {
        this.rootView = rootView;
        this.back = back;
        this.imageView = imageView;
        this.infoDesk = infoDesk;
        this.line = line;
        this.photoBy = photoBy;
        this.poweredBy = poweredBy;
        this.previewImage = previewImage;
        this.videoDesc = videoDesc;
        this.videoPreview = videoPreview;
        this.videoPreviewController = videoPreviewController;
        this.videoView = videoView;
        this.closeBtn = closeBtn;
        this.photoContainer = photoContainer;
        this.videoContainer = videoContainer;
        this.playerControlView = playerControlView;
        this.sourceName = sourceName;
        this.authorName = authorName;
        this.videoInfoLayout = videoInfoLayout;
        this.videoTitle = videoTitle;
        this.playerView = playerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStocksPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStocksPreviewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; addView does the attaching, and it throws
        // when attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.fragment_stocks_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentStocksPreviewBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each of the twenty lookups, so a break leaves it pointing at the
        // view that was missing. The order is the field order. If videoContainer is absent,
        // closeBtn and photoContainer were already found, but the exception names videoContainer
        // and no binding is built.
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.imageView;
            ConstraintLayout imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.infoDesk;
            LinearLayout infoDesk = ViewBindings.findChildViewById(rootView, id);
            if (infoDesk == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.photoBy;
            TextView photoBy = ViewBindings.findChildViewById(rootView, id);
            if (photoBy == null) {
                break missingId;
            }

            id = R.id.poweredBy;
            TextView poweredBy = ViewBindings.findChildViewById(rootView, id);
            if (poweredBy == null) {
                break missingId;
            }

            id = R.id.previewImage;
            ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
            if (previewImage == null) {
                break missingId;
            }

            id = R.id.videoDesc;
            TextView videoDesc = ViewBindings.findChildViewById(rootView, id);
            if (videoDesc == null) {
                break missingId;
            }

            id = R.id.videoPreview;
            // videoPreview and videoPreviewController, and later playerView and playerControlView,
            // are separate ids, and bind requires all four.
            PlayerView videoPreview = ViewBindings.findChildViewById(rootView, id);
            if (videoPreview == null) {
                break missingId;
            }

            id = R.id.videoPreviewController;
            PlayerControlView videoPreviewController = ViewBindings.findChildViewById(rootView, id);
            if (videoPreviewController == null) {
                break missingId;
            }

            id = R.id.videoView;
            ConstraintLayout videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            id = R.id.closeBtn;
            View closeBtn = ViewBindings.findChildViewById(rootView, id);
            if (closeBtn == null) {
                break missingId;
            }

            id = R.id.photoContainer;
            View photoContainer = ViewBindings.findChildViewById(rootView, id);
            if (photoContainer == null) {
                break missingId;
            }

            id = R.id.videoContainer;
            View videoContainer = ViewBindings.findChildViewById(rootView, id);
            if (videoContainer == null) {
                break missingId;
            }

            id = R.id.playerControlView;
            // Typed PlayerControlView, so a view with this id of another class fails the generic
            // return assignment with ClassCastException.
            PlayerControlView playerControlView = ViewBindings.findChildViewById(rootView, id);
            if (playerControlView == null) {
                break missingId;
            }

            id = R.id.sourceName;
            TextView sourceName = ViewBindings.findChildViewById(rootView, id);
            if (sourceName == null) {
                break missingId;
            }

            id = R.id.authorName;
            TextView authorName = ViewBindings.findChildViewById(rootView, id);
            if (authorName == null) {
                break missingId;
            }

            id = R.id.videoInfoLayout;
            View videoInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (videoInfoLayout == null) {
                break missingId;
            }

            id = R.id.videoTitle;
            TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
            if (videoTitle == null) {
                break missingId;
            }

            id = R.id.playerView;
            PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            // Unlike the other bindings, the root is not cast, so any View type in the layout's
            // root position is accepted.
            return new FragmentStocksPreviewBinding(rootView, back, imageView, infoDesk, line, photoBy, poweredBy, previewImage, videoDesc, videoPreview, videoPreviewController, videoView, closeBtn, photoContainer, videoContainer, playerControlView, sourceName, authorName, videoInfoLayout, videoTitle, playerView);
        }
        // The resource name comes from the root's resources, and the message joins it to the fixed
        // prefix, so the exception names the missing id by its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
