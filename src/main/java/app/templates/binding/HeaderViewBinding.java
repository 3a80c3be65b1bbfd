/*
 * Holds the views of the header_view layout for direct use: back and export buttons, the format
 * cards with their icons, the fixed-ratio cards, the parts of the ratio picker and two progress
 * indicators. inflate creates the layout and passes its root to bind, which looks each view up by
 * id in a fixed order and builds the binding through the constructor that takes a root. The first
 * id bind cannot find ends the lookup and is named in the exception. Every field is final, so a
 * binding keeps the views it was built with.
 */
package app.templates.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/header_view.xml: one field a view of it, looked up by the view's id.
 */
public final class HeaderViewBinding implements ViewBinding {
    /**
     * The view getRoot returns; bind passes the view it searched, so after inflate this is the
     * inflated layout's root.
     */
    @NonNull
    public final View rootView;

    public final ImageView backButton;

    public final ImageView exportButton;

    public final FrameLayout footer;

    /**
     * Format cards, each followed by the icon shown on it: Instagram post, reel and story here,
     * then original, TikTok and YouTube.
     */
    public final CardView instagramPost;

    public final ImageView instagramPostIcon;

    public final CardView instagramReel;

    public final ImageView instagramReelIcon;

    public final CardView instagramStory;

    public final ImageView instagramStoryIcon;

    public final CardView original;

    public final ImageView originalIcon;

    /**
     * Fixed-ratio cards; bind fills them from ids written with underscores, ratio_1_1 through
     * ratio_9_16, so ratio169 holds ratio_16_9.
     */
    public final CardView ratio11;

    public final CardView ratio169;

    public final CardView ratio34;

    public final CardView ratio43;

    public final CardView ratio45;

    public final CardView ratio916;

    public final ImageView ratioArrow;

    /**
     * Together with ratioArrow, ratioImageView, ratioLabel and ratioLayout, this makes up the
     * ratio picker; ratioLayout is a HorizontalScrollView, so its content scrolls sideways.
     */
    public final LinearLayout ratioButton;

    public final ImageView ratioImageView;

    public final TextView ratioLabel;

    public final HorizontalScrollView ratioLayout;

    /**
     * Filled from the id rendering_progress_bar; it is a Material CircularProgressIndicator and
     * separate from the plain progressBar below.
     */
    public final CircularProgressIndicator renderingProgressBar;

    public final CardView tikTok;

    public final ImageView tikTokIcon;

    public final CardView youtube;

    public final ImageView youtubeIcon;

    /**
     * Null when the binding is built through the constructor that has no progressBar parameter;
     * bind always supplies one.
     */
    public final ProgressBar progressBar;

    /**
     * Takes every view except the root and the progress bar; bind builds through the other
     * constructor, not this one.
     */
    public HeaderViewBinding(ImageView backButton,
            ImageView exportButton,
            FrameLayout footer,
            CardView instagramPost,
            ImageView instagramPostIcon,
            CardView instagramReel,
            ImageView instagramReelIcon,
            CardView instagramStory,
            ImageView instagramStoryIcon,
            CardView original,
            ImageView originalIcon,
            CardView ratio11,
            CardView ratio169,
            CardView ratio34,
            CardView ratio43,
            CardView ratio45,
            CardView ratio916,
            ImageView ratioArrow,
            LinearLayout ratioButton,
            ImageView ratioImageView,
            TextView ratioLabel,
            HorizontalScrollView ratioLayout,
            CircularProgressIndicator renderingProgressBar,
            CardView tikTok,
            ImageView tikTokIcon,
            CardView youtube,
            ImageView youtubeIcon) {
        this.rootView = backButton;
        this.backButton = backButton;
        this.exportButton = exportButton;
        this.footer = footer;
        this.instagramPost = instagramPost;
        this.instagramPostIcon = instagramPostIcon;
        this.instagramReel = instagramReel;
        this.instagramReelIcon = instagramReelIcon;
        this.instagramStory = instagramStory;
        this.instagramStoryIcon = instagramStoryIcon;
        this.original = original;
        this.originalIcon = originalIcon;
        this.ratio11 = ratio11;
        this.ratio169 = ratio169;
        this.ratio34 = ratio34;
        this.ratio43 = ratio43;
        this.ratio45 = ratio45;
        this.ratio916 = ratio916;
        this.ratioArrow = ratioArrow;
        this.ratioButton = ratioButton;
        this.ratioImageView = ratioImageView;
        this.ratioLabel = ratioLabel;
        this.ratioLayout = ratioLayout;
        this.renderingProgressBar = renderingProgressBar;
        this.tikTok = tikTok;
        this.tikTokIcon = tikTokIcon;
        this.youtube = youtube;
        this.youtubeIcon = youtubeIcon;
        this.progressBar = null;
    }

    /**
     * The constructor bind uses; its parameters after rootView follow the order in which bind
     * looks the views up, ending with progressBar.
     */
    public HeaderViewBinding(View rootView,
            ImageView backButton,
            ImageView exportButton,
            FrameLayout footer,
            CardView instagramPost,
            ImageView instagramPostIcon,
            CardView instagramReel,
            ImageView instagramReelIcon,
            CardView instagramStory,
            ImageView instagramStoryIcon,
            CardView original,
            ImageView originalIcon,
            CardView ratio11,
            CardView ratio169,
            CardView ratio34,
            CardView ratio43,
            CardView ratio45,
            CardView ratio916,
            ImageView ratioArrow,
            LinearLayout ratioButton,
            ImageView ratioImageView,
            TextView ratioLabel,
            HorizontalScrollView ratioLayout,
            CircularProgressIndicator renderingProgressBar,
            CardView tikTok,
            ImageView tikTokIcon,
            CardView youtube,
            ImageView youtubeIcon,
            ProgressBar progressBar) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.exportButton = exportButton;
        this.footer = footer;
        this.instagramPost = instagramPost;
        this.instagramPostIcon = instagramPostIcon;
        this.instagramReel = instagramReel;
        this.instagramReelIcon = instagramReelIcon;
        this.instagramStory = instagramStory;
        this.instagramStoryIcon = instagramStoryIcon;
        this.original = original;
        this.originalIcon = originalIcon;
        this.ratio11 = ratio11;
        this.ratio169 = ratio169;
        this.ratio34 = ratio34;
        this.ratio43 = ratio43;
        this.ratio45 = ratio45;
        this.ratio916 = ratio916;
        this.ratioArrow = ratioArrow;
        this.ratioButton = ratioButton;
        this.ratioImageView = ratioImageView;
        this.ratioLabel = ratioLabel;
        this.ratioLayout = ratioLayout;
        this.renderingProgressBar = renderingProgressBar;
        this.tikTok = tikTok;
        this.tikTokIcon = tikTokIcon;
        this.youtube = youtube;
        this.youtubeIcon = youtubeIcon;
        this.progressBar = progressBar;
    }

    /**
     * Required by ViewBinding: hands back rootView as the constructor received it.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Shortcut for a binding with no parent and nothing attached.
     */
    @NonNull
    public static HeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes in the XML are not turned into
        // LayoutParams, and the root is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root LayoutParams of parent's type;
        // the view is added afterwards only when asked, and asking needs a non-null parent.
        View root = inflater.inflate(R.layout.header_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so its lookups work the same whether or not the root is
        // attached.
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static HeaderViewBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; after a break it still names the view that was
        // not found.
        int id;
        // A labeled block: a failed lookup breaks out to the throw below, and only a full set of
        // views reaches the return inside it.
        missingId: {
            id = R.id.backButton;
            // findChildViewById searches the views under rootView, not rootView itself, and gives
            // null if none has the id; a view with the id but of another class fails the
            // assignment's cast with ClassCastException instead.
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            // The lookup order matters only for the message: when several views are missing, the
            // one checked first is the one named.
            id = R.id.exportButton;
            ImageView exportButton = ViewBindings.findChildViewById(rootView, id);
            if (exportButton == null) {
                break missingId;
            }

            id = R.id.footer;
            FrameLayout footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            id = R.id.instagramPost;
            CardView instagramPost = ViewBindings.findChildViewById(rootView, id);
            if (instagramPost == null) {
                break missingId;
            }

            id = R.id.instagramPostIcon;
            // Each card's icon is looked up as a separate view, so a layout with the card but
            // without its icon still fails bind.
            ImageView instagramPostIcon = ViewBindings.findChildViewById(rootView, id);
            if (instagramPostIcon == null) {
                break missingId;
            }

            id = R.id.instagramReel;
            CardView instagramReel = ViewBindings.findChildViewById(rootView, id);
            if (instagramReel == null) {
                break missingId;
            }

            id = R.id.instagramReelIcon;
            ImageView instagramReelIcon = ViewBindings.findChildViewById(rootView, id);
            if (instagramReelIcon == null) {
                break missingId;
            }

            id = R.id.instagramStory;
            CardView instagramStory = ViewBindings.findChildViewById(rootView, id);
            if (instagramStory == null) {
                break missingId;
            }

            id = R.id.instagramStoryIcon;
            ImageView instagramStoryIcon = ViewBindings.findChildViewById(rootView, id);
            if (instagramStoryIcon == null) {
                break missingId;
            }

            id = R.id.original;
            CardView original = ViewBindings.findChildViewById(rootView, id);
            if (original == null) {
                break missingId;
            }

            id = R.id.originalIcon;
            ImageView originalIcon = ViewBindings.findChildViewById(rootView, id);
            if (originalIcon == null) {
                break missingId;
            }

            // The six ratio lookups run 1:1, 16:9, 3:4, 4:3, 4:5, 9:16, matching the constructor's
            // parameter order.
            id = R.id.ratio_1_1;
            CardView ratio11 = ViewBindings.findChildViewById(rootView, id);
            if (ratio11 == null) {
                break missingId;
            }

            id = R.id.ratio_16_9;
            CardView ratio169 = ViewBindings.findChildViewById(rootView, id);
            if (ratio169 == null) {
                break missingId;
            }

            id = R.id.ratio_3_4;
            CardView ratio34 = ViewBindings.findChildViewById(rootView, id);
            if (ratio34 == null) {
                break missingId;
            }

            id = R.id.ratio_4_3;
            CardView ratio43 = ViewBindings.findChildViewById(rootView, id);
            if (ratio43 == null) {
                break missingId;
            }

            id = R.id.ratio_4_5;
            CardView ratio45 = ViewBindings.findChildViewById(rootView, id);
            if (ratio45 == null) {
                break missingId;
            }

            id = R.id.ratio_9_16;
            CardView ratio916 = ViewBindings.findChildViewById(rootView, id);
            if (ratio916 == null) {
                break missingId;
            }

            id = R.id.ratioArrow;
            ImageView ratioArrow = ViewBindings.findChildViewById(rootView, id);
            if (ratioArrow == null) {
                break missingId;
            }

            id = R.id.ratioButton;
            LinearLayout ratioButton = ViewBindings.findChildViewById(rootView, id);
            if (ratioButton == null) {
                break missingId;
            }

            id = R.id.ratioImageView;
            ImageView ratioImageView = ViewBindings.findChildViewById(rootView, id);
            if (ratioImageView == null) {
                break missingId;
            }

            id = R.id.ratioLabel;
            TextView ratioLabel = ViewBindings.findChildViewById(rootView, id);
            if (ratioLabel == null) {
                break missingId;
            }

            id = R.id.ratioLayout;
            HorizontalScrollView ratioLayout = ViewBindings.findChildViewById(rootView, id);
            if (ratioLayout == null) {
                break missingId;
            }

            // The view id and the field name differ here: rendering_progress_bar fills
            // renderingProgressBar.
            id = R.id.rendering_progress_bar;
            CircularProgressIndicator renderingProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (renderingProgressBar == null) {
                break missingId;
            }

            id = R.id.tikTok;
            CardView tikTok = ViewBindings.findChildViewById(rootView, id);
            if (tikTok == null) {
                break missingId;
            }

            id = R.id.tikTokIcon;
            ImageView tikTokIcon = ViewBindings.findChildViewById(rootView, id);
            if (tikTokIcon == null) {
                break missingId;
            }

            id = R.id.youtube;
            CardView youtube = ViewBindings.findChildViewById(rootView, id);
            if (youtube == null) {
                break missingId;
            }

            id = R.id.youtubeIcon;
            ImageView youtubeIcon = ViewBindings.findChildViewById(rootView, id);
            if (youtubeIcon == null) {
                break missingId;
            }

            // bind requires progressBar like every other view, so a layout without it throws, even
            // though the field can be null when the other constructor is used.
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // Reached only when all 28 lookups found a view; rootView itself goes in first, so
            // getRoot returns the searched view.
            return new HeaderViewBinding(rootView, backButton, exportButton, footer, instagramPost, instagramPostIcon, instagramReel, instagramReelIcon, instagramStory, instagramStoryIcon, original, originalIcon, ratio11, ratio169, ratio34, ratio43, ratio45, ratio916, ratioArrow, ratioButton, ratioImageView, ratioLabel, ratioLayout, renderingProgressBar, tikTok, tikTokIcon, youtube, youtubeIcon, progressBar);
        }
        // Reached only through a break; getResourceName turns id into its full name in the form
        // package:id/entry, ending in id/footer when the footer is the view missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
