/*
 * Holds the views of the list_row layout for direct access. bind searches the given root for
 * twenty ids in a fixed order; when each is found, it builds the binding through the full
 * constructor, and the first absent id ends the search with an exception. inflate adds the
 * layout's views to a parent and then binds that parent. The eight-view constructor leaves the
 * last twelve fields null.
 */
package listbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/list_row.xml: one field a view of it, looked up by the view's id.
 */
public final class ListRowBinding implements ViewBinding {
    /**
     * This is the view bind was given; after inflate it is the parent the layout's views were
     * added to, so getRoot returns that parent.
     */
    @NonNull
    public final View rootView;

    /**
     * durationLayout through videoDuration are the eight views that both constructors take.
     */
    public final LinearLayout durationLayout;

    public final TextView ownerName;

    public final ImageView play;

    public final ImageView preview;

    public final TextView selectedNumber;

    public final ShapeableImageView stockImage;

    public final FrameLayout stockImageBackground;

    public final TextView videoDuration;

    /**
     * This field and the eleven after it are null when the eight-view constructor built the
     * binding; a binding made by bind has all of them set.
     */
    public final View primaryView;

    public final View secondaryView;

    public final View indicatorView;

    public final TextView label;

    public final TextView musicTitle;

    public final ImageView downloadButton;

    public final ProgressBar downloadProgressBar;

    public final TextView duration;

    public final ImageView pause;

    public final ImageView playButton;

    public final View previewButton;

    public final ProgressBar overlay;

    /**
     * Takes the root as a ConstraintLayout and only the first eight views; every field from
     * primaryView on is set to null.
     */
    public ListRowBinding(ConstraintLayout rootView,
            LinearLayout durationLayout,
            TextView ownerName,
            ImageView play,
            ImageView preview,
            TextView selectedNumber,
            ShapeableImageView stockImage,
            FrameLayout stockImageBackground,
            TextView videoDuration) {
        // Stored as a plain View, the field's type, so both constructors fill the same field.
        this.rootView = (View) rootView;
        this.durationLayout = durationLayout;
        this.ownerName = ownerName;
        this.play = play;
        this.preview = preview;
        this.selectedNumber = selectedNumber;
        this.stockImage = stockImage;
        this.stockImageBackground = stockImageBackground;
        this.videoDuration = videoDuration;
        this.primaryView = null;
        this.secondaryView = null;
        this.indicatorView = null;
        this.label = null;
        this.musicTitle = null;
        this.downloadButton = null;
        this.downloadProgressBar = null;
        this.duration = null;
        this.pause = null;
        this.playButton = null;
        this.previewButton = null;
        this.overlay = null;
    }

    /**
     * Takes every view. bind is the caller shown here, and it passes only views it found, so none
     * of them is null through that path.
     */
    public ListRowBinding(View rootView,
            LinearLayout durationLayout,
            TextView ownerName,
            ImageView play,
            ImageView preview,
            TextView selectedNumber,
            ShapeableImageView stockImage,
            FrameLayout stockImageBackground,
            TextView videoDuration,
            View primaryView,
            View secondaryView,
            View indicatorView,
            TextView label,
            TextView musicTitle,
            ImageView downloadButton,
            ProgressBar downloadProgressBar,
            TextView duration,
            ImageView pause,
            ImageView playButton,
            View previewButton,
            ProgressBar overlay) {
        this.rootView = rootView;
        this.durationLayout = durationLayout;
        this.ownerName = ownerName;
        this.play = play;
        this.preview = preview;
        this.selectedNumber = selectedNumber;
        this.stockImage = stockImage;
        this.stockImageBackground = stockImageBackground;
        this.videoDuration = videoDuration;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.indicatorView = indicatorView;
        this.label = label;
        this.musicTitle = musicTitle;
        this.downloadButton = downloadButton;
        this.downloadProgressBar = downloadProgressBar;
        this.duration = duration;
        this.pause = pause;
        this.playButton = playButton;
        this.previewButton = previewButton;
        this.overlay = overlay;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** The layout is a merge: its views are added to parent, which becomes the root. */
    @NonNull
    public static ListRowBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The two-argument inflate attaches the inflated views to parent, which a merge layout
        // requires, since it has no root of its own to return.
        inflater.inflate(R.layout.list_row, parent);
        // Binding parent means every id is searched among parent's children, and the returned
        // binding's root is parent itself.
        return bind(parent);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static ListRowBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so when a check breaks out of the block it names
        // the view that was missing.
        int id;
        // The labelled block serves for early exits: each null lookup breaks out to the exception
        // below, and only a complete set of views reaches the return.
        missingId: {
            id = R.id.durationLayout;
            // findChildViewById searches rootView's children and their descendants, not rootView
            // itself, and returns null when nothing matches.
            LinearLayout durationLayout = ViewBindings.findChildViewById(rootView, id);
            if (durationLayout == null) {
                break missingId;
            }

            id = R.id.ownerName;
            TextView ownerName = ViewBindings.findChildViewById(rootView, id);
            if (ownerName == null) {
                break missingId;
            }

            id = R.id.play;
            ImageView play = ViewBindings.findChildViewById(rootView, id);
            if (play == null) {
                break missingId;
            }

            id = R.id.preview;
            ImageView preview = ViewBindings.findChildViewById(rootView, id);
            if (preview == null) {
                break missingId;
            }

            id = R.id.selectedNumber;
            TextView selectedNumber = ViewBindings.findChildViewById(rootView, id);
            if (selectedNumber == null) {
                break missingId;
            }

            id = R.id.stockImage;
            ShapeableImageView stockImage = ViewBindings.findChildViewById(rootView, id);
            if (stockImage == null) {
                break missingId;
            }

            id = R.id.stockImageBackground;
            FrameLayout stockImageBackground = ViewBindings.findChildViewById(rootView, id);
            if (stockImageBackground == null) {
                break missingId;
            }

            id = R.id.videoDuration;
            TextView videoDuration = ViewBindings.findChildViewById(rootView, id);
            if (videoDuration == null) {
                break missingId;
            }

            // From here on, the views are the ones the eight-view constructor leaves null, yet
            // bind still requires them: a layout with only the first eight ids fails here, with
            // primaryView named.
            id = R.id.primaryView;
            View primaryView = ViewBindings.findChildViewById(rootView, id);
            if (primaryView == null) {
                break missingId;
            }

            id = R.id.secondaryView;
            View secondaryView = ViewBindings.findChildViewById(rootView, id);
            if (secondaryView == null) {
                break missingId;
            }

            id = R.id.indicatorView;
            View indicatorView = ViewBindings.findChildViewById(rootView, id);
            if (indicatorView == null) {
                break missingId;
            }

            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.musicTitle;
            TextView musicTitle = ViewBindings.findChildViewById(rootView, id);
            if (musicTitle == null) {
                break missingId;
            }

            id = R.id.downloadButton;
            ImageView downloadButton = ViewBindings.findChildViewById(rootView, id);
            if (downloadButton == null) {
                break missingId;
            }

            id = R.id.downloadProgressBar;
            ProgressBar downloadProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (downloadProgressBar == null) {
                break missingId;
            }

            id = R.id.duration;
            TextView duration = ViewBindings.findChildViewById(rootView, id);
            if (duration == null) {
                break missingId;
            }

            id = R.id.pause;
            ImageView pause = ViewBindings.findChildViewById(rootView, id);
            if (pause == null) {
                break missingId;
            }

            id = R.id.playButton;
            ImageView playButton = ViewBindings.findChildViewById(rootView, id);
            if (playButton == null) {
                break missingId;
            }

            id = R.id.previewButton;
            View previewButton = ViewBindings.findChildViewById(rootView, id);
            if (previewButton == null) {
                break missingId;
            }

            // overlay is the last lookup; getting past it means all twenty views exist.
            id = R.id.overlay;
            ProgressBar overlay = ViewBindings.findChildViewById(rootView, id);
            if (overlay == null) {
                break missingId;
            }

            // All lookups succeeded, so the full constructor receives no null view.
            return new ListRowBinding(rootView, durationLayout, ownerName, play, preview, selectedNumber, stockImage, stockImageBackground, videoDuration, primaryView, secondaryView, indicatorView, label, musicTitle, downloadButton, downloadProgressBar, duration, pause, playButton, previewButton, overlay);
        }
        // Reached only after a break, with id set to the lookup that failed; getResourceName gives
        // the full name, such as package:id/label for a missing label, and that name is appended
        // to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
