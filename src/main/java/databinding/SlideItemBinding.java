/*
 * Holds the views of slide_item in three groups: a slide row group (addTextBtn through
 * videoIndicator), a group from viewGroup through waveView, and a group from addMediaBtn through
 * video. bind finds the slide row views first and treats all of them as required. viewGroup then
 * decides the rest: if it is absent bind stops and returns a binding whose other two groups are
 * null, and if it is present every remaining view becomes required. Three constructors each fill
 * one group and null the other two, while the fourth takes all 41 views and is the one both of
 * bind's returns use.
 */
package databinding;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/slide_item.xml: one field a view of it, looked up by the view's id.
 */
public final class SlideItemBinding implements ViewBinding {
    /**
     * Declared as View because the constructors take a FrameLayout, a plain View or a
     * ConstraintLayout as root; bind passes its argument uncast, so any root class is accepted.
     */
    @NonNull
    public final View rootView;

    /**
     * First of the slide row group, set by the first and fourth constructors; in a binding from
     * bind these thirteen fields are always non-null.
     */
    public final FrameLayout addTextBtn;

    public final ImageView addTextIcon;

    public final FrameLayout editBtn;

    public final ImageView editImageIcon;

    public final LinearLayout editLayout;

    public final FrameLayout selectedScenesLayer;

    public final ConstraintLayout slideItemRowRoot;

    public final TextView slideNumber;

    public final FrameLayout slideNumberLayout;

    public final TextView slideText;

    public final FrameLayout textSlideLayout;

    /**
     * A plain View, so any view class under this id is accepted; the typed fields around it fail
     * with ClassCastException in bind if their view is another class.
     */
    public final View thumbCardView;

    public final ImageView videoIndicator;

    /**
     * Set by the second and fourth constructors. In a binding from bind it is null exactly when
     * the layout lacks it, and then every field from here down to video is null too, so callers
     * must check it before touching those fields.
     */
    public final View viewGroup;

    public final View backdrop;

    public final LinearLayout caret;

    public final View center;

    public final TextView centralBubble;

    public final ImageView left;

    public final TextView leftBubble;

    public final View line;

    public final ImageView right;

    public final TextView rightBubble;

    public final ImageView timeline;

    public final View timelineBackground;

    public final TextView tooltip;

    public final View waveView;

    /**
     * Start of the third group, set by the third and fourth constructors; bind fills these only
     * when viewGroup was found, and then all of them are required.
     */
    public final LinearLayout addMediaBtn;

    public final LinearLayout addMediaBtnLayout;

    public final TextView all;

    public final LinearLayout filterBar;

    public final FrameLayout fragmentContainerMyMedia;

    /**
     * RecyclerView fields come from AndroidX; bind casts the view under this id to RecyclerView
     * through the variable's type.
     */
    public final RecyclerView mediaListRv;

    public final LinearLayout noMediaLayout;

    public final LinearLayout openSettingsBtn;

    public final ConstraintLayout permissionDenied;

    public final TextView photo;

    public final ProgressBar progressBar;

    public final TextView selectedCountText;

    public final RecyclerView selectedMediaRv;

    public final TextView video;

    /**
     * Fills only the slide row group and leaves the other 28 view fields null; the FrameLayout
     * root is stored as a plain View.
     */
    public SlideItemBinding(FrameLayout rootView,
            FrameLayout addTextBtn,
            ImageView addTextIcon,
            FrameLayout editBtn,
            ImageView editImageIcon,
            LinearLayout editLayout,
            FrameLayout selectedScenesLayer,
            ConstraintLayout slideItemRowRoot,
            TextView slideNumber,
            FrameLayout slideNumberLayout,
            TextView slideText,
            FrameLayout textSlideLayout,
            View thumbCardView,
            ImageView videoIndicator) {
        // The cast only widens FrameLayout to View for the field's declared type.
        this.rootView = (View) rootView;
        this.addTextBtn = addTextBtn;
        this.addTextIcon = addTextIcon;
        this.editBtn = editBtn;
        this.editImageIcon = editImageIcon;
        this.editLayout = editLayout;
        this.selectedScenesLayer = selectedScenesLayer;
        this.slideItemRowRoot = slideItemRowRoot;
        this.slideNumber = slideNumber;
        this.slideNumberLayout = slideNumberLayout;
        this.slideText = slideText;
        this.textSlideLayout = textSlideLayout;
        this.thumbCardView = thumbCardView;
        this.videoIndicator = videoIndicator;
        this.viewGroup = null;
        this.backdrop = null;
        this.caret = null;
        this.center = null;
        this.centralBubble = null;
        this.left = null;
        this.leftBubble = null;
        this.line = null;
        this.right = null;
        this.rightBubble = null;
        this.timeline = null;
        this.timelineBackground = null;
        this.tooltip = null;
        this.waveView = null;
        this.addMediaBtn = null;
        this.addMediaBtnLayout = null;
        this.all = null;
        this.filterBar = null;
        this.fragmentContainerMyMedia = null;
        this.mediaListRv = null;
        this.noMediaLayout = null;
        this.openSettingsBtn = null;
        this.permissionDenied = null;
        this.photo = null;
        this.progressBar = null;
        this.selectedCountText = null;
        this.selectedMediaRv = null;
        this.video = null;
    }

    /**
     * The single viewGroup argument becomes both the root and the viewGroup field, so getRoot()
     * and viewGroup return the same view; the slide row and third groups stay null.
     */
    public SlideItemBinding(View viewGroup,
            View backdrop,
            LinearLayout caret,
            View center,
            TextView centralBubble,
            ImageView left,
            TextView leftBubble,
            View line,
            ImageView right,
            TextView rightBubble,
            ImageView timeline,
            View timelineBackground,
            TextView tooltip,
            View waveView) {
        // Same view as the viewGroup field assigned further down.
        this.rootView = viewGroup;
        this.addTextBtn = null;
        this.addTextIcon = null;
        this.editBtn = null;
        this.editImageIcon = null;
        this.editLayout = null;
        this.selectedScenesLayer = null;
        this.slideItemRowRoot = null;
        this.slideNumber = null;
        this.slideNumberLayout = null;
        this.slideText = null;
        this.textSlideLayout = null;
        this.thumbCardView = null;
        this.videoIndicator = null;
        this.viewGroup = viewGroup;
        this.backdrop = backdrop;
        this.caret = caret;
        this.center = center;
        this.centralBubble = centralBubble;
        this.left = left;
        this.leftBubble = leftBubble;
        this.line = line;
        this.right = right;
        this.rightBubble = rightBubble;
        this.timeline = timeline;
        this.timelineBackground = timelineBackground;
        this.tooltip = tooltip;
        this.waveView = waveView;
        this.addMediaBtn = null;
        this.addMediaBtnLayout = null;
        this.all = null;
        this.filterBar = null;
        this.fragmentContainerMyMedia = null;
        this.mediaListRv = null;
        this.noMediaLayout = null;
        this.openSettingsBtn = null;
        this.permissionDenied = null;
        this.photo = null;
        this.progressBar = null;
        this.selectedCountText = null;
        this.selectedMediaRv = null;
        this.video = null;
    }

    /**
     * Fills only the third group under a ConstraintLayout root, leaving the slide row group and
     * the viewGroup group null.
     */
    public SlideItemBinding(ConstraintLayout rootView,
            LinearLayout addMediaBtn,
            LinearLayout addMediaBtnLayout,
            TextView all,
            LinearLayout filterBar,
            FrameLayout fragmentContainerMyMedia,
            RecyclerView mediaListRv,
            LinearLayout noMediaLayout,
            LinearLayout openSettingsBtn,
            ConstraintLayout permissionDenied,
            TextView photo,
            ProgressBar progressBar,
            TextView selectedCountText,
            RecyclerView selectedMediaRv,
            TextView video) {
        this.rootView = (View) rootView;
        this.addTextBtn = null;
        this.addTextIcon = null;
        this.editBtn = null;
        this.editImageIcon = null;
        this.editLayout = null;
        this.selectedScenesLayer = null;
        this.slideItemRowRoot = null;
        this.slideNumber = null;
        this.slideNumberLayout = null;
        this.slideText = null;
        this.textSlideLayout = null;
        this.thumbCardView = null;
        this.videoIndicator = null;
        this.viewGroup = null;
        this.backdrop = null;
        this.caret = null;
        this.center = null;
        this.centralBubble = null;
        this.left = null;
        this.leftBubble = null;
        this.line = null;
        this.right = null;
        this.rightBubble = null;
        this.timeline = null;
        this.timelineBackground = null;
        this.tooltip = null;
        this.waveView = null;
        this.addMediaBtn = addMediaBtn;
        this.addMediaBtnLayout = addMediaBtnLayout;
        this.all = all;
        this.filterBar = filterBar;
        this.fragmentContainerMyMedia = fragmentContainerMyMedia;
        this.mediaListRv = mediaListRv;
        this.noMediaLayout = noMediaLayout;
        this.openSettingsBtn = openSettingsBtn;
        this.permissionDenied = permissionDenied;
        this.photo = photo;
        this.progressBar = progressBar;
        this.selectedCountText = selectedCountText;
        this.selectedMediaRv = selectedMediaRv;
        this.video = video;
    }

    /**
     * Stores all 41 views plus the root as given, nulls included; bind relies on this to build the
     * short form, passing nulls for everything from viewGroup on.
     */
    public SlideItemBinding(View rootView,
            FrameLayout addTextBtn,
            ImageView addTextIcon,
            FrameLayout editBtn,
            ImageView editImageIcon,
            LinearLayout editLayout,
            FrameLayout selectedScenesLayer,
            ConstraintLayout slideItemRowRoot,
            TextView slideNumber,
            FrameLayout slideNumberLayout,
            TextView slideText,
            FrameLayout textSlideLayout,
            View thumbCardView,
            ImageView videoIndicator,
            View viewGroup,
            View backdrop,
            LinearLayout caret,
            View center,
            TextView centralBubble,
            ImageView left,
            TextView leftBubble,
            View line,
            ImageView right,
            TextView rightBubble,
            ImageView timeline,
            View timelineBackground,
            TextView tooltip,
            View waveView,
            LinearLayout addMediaBtn,
            LinearLayout addMediaBtnLayout,
            TextView all,
            LinearLayout filterBar,
            FrameLayout fragmentContainerMyMedia,
            RecyclerView mediaListRv,
            LinearLayout noMediaLayout,
            LinearLayout openSettingsBtn,
            ConstraintLayout permissionDenied,
            TextView photo,
            ProgressBar progressBar,
            TextView selectedCountText,
            RecyclerView selectedMediaRv,
            TextView video) {
        this.rootView = rootView;
        this.addTextBtn = addTextBtn;
        this.addTextIcon = addTextIcon;
        this.editBtn = editBtn;
        this.editImageIcon = editImageIcon;
        this.editLayout = editLayout;
        this.selectedScenesLayer = selectedScenesLayer;
        this.slideItemRowRoot = slideItemRowRoot;
        this.slideNumber = slideNumber;
        this.slideNumberLayout = slideNumberLayout;
        this.slideText = slideText;
        this.textSlideLayout = textSlideLayout;
        this.thumbCardView = thumbCardView;
        this.videoIndicator = videoIndicator;
        this.viewGroup = viewGroup;
        this.backdrop = backdrop;
        this.caret = caret;
        this.center = center;
        this.centralBubble = centralBubble;
        this.left = left;
        this.leftBubble = leftBubble;
        this.line = line;
        this.right = right;
        this.rightBubble = rightBubble;
        this.timeline = timeline;
        this.timelineBackground = timelineBackground;
        this.tooltip = tooltip;
        this.waveView = waveView;
        this.addMediaBtn = addMediaBtn;
        this.addMediaBtnLayout = addMediaBtnLayout;
        this.all = all;
        this.filterBar = filterBar;
        this.fragmentContainerMyMedia = fragmentContainerMyMedia;
        this.mediaListRv = mediaListRv;
        this.noMediaLayout = noMediaLayout;
        this.openSettingsBtn = openSettingsBtn;
        this.permissionDenied = permissionDenied;
        this.photo = photo;
        this.progressBar = progressBar;
        this.selectedCountText = selectedCountText;
        this.selectedMediaRv = selectedMediaRv;
        this.video = video;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns whatever root the constructor stored, which for the second constructor is the
        // viewGroup view itself.
        return rootView;
    }

    @NonNull
    public static SlideItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching; the caller adds getRoot() to a parent
        // if it needs one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SlideItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false goes to the inflater and addView attaches afterwards, so bind always receives the
        // layout's own root rather than the parent. parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.slide_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static SlideItemBinding bind(@NonNull View rootView) {
        // Lookups run in field order and the first missing required view ends them. A layout
        // lacking both addTextBtn and viewGroup throws naming addTextBtn, because the slide row
        // group is checked before viewGroup decides anything.
        int id;
        missingId: {
            id = R.id.addTextBtn;
            FrameLayout addTextBtn = ViewBindings.findChildViewById(rootView, id);
            if (addTextBtn == null) {
                break missingId;
            }

            id = R.id.addTextIcon;
            ImageView addTextIcon = ViewBindings.findChildViewById(rootView, id);
            if (addTextIcon == null) {
                break missingId;
            }

            id = R.id.editBtn;
            FrameLayout editBtn = ViewBindings.findChildViewById(rootView, id);
            if (editBtn == null) {
                break missingId;
            }

            id = R.id.editImageIcon;
            ImageView editImageIcon = ViewBindings.findChildViewById(rootView, id);
            if (editImageIcon == null) {
                break missingId;
            }

            id = R.id.editLayout;
            LinearLayout editLayout = ViewBindings.findChildViewById(rootView, id);
            if (editLayout == null) {
                break missingId;
            }

            id = R.id.selectedScenesLayer;
            FrameLayout selectedScenesLayer = ViewBindings.findChildViewById(rootView, id);
            if (selectedScenesLayer == null) {
                break missingId;
            }

            id = R.id.slideItemRowRoot;
            ConstraintLayout slideItemRowRoot = ViewBindings.findChildViewById(rootView, id);
            if (slideItemRowRoot == null) {
                break missingId;
            }

            id = R.id.slideNumber;
            TextView slideNumber = ViewBindings.findChildViewById(rootView, id);
            if (slideNumber == null) {
                break missingId;
            }

            id = R.id.slideNumberLayout;
            FrameLayout slideNumberLayout = ViewBindings.findChildViewById(rootView, id);
            if (slideNumberLayout == null) {
                break missingId;
            }

            id = R.id.slideText;
            TextView slideText = ViewBindings.findChildViewById(rootView, id);
            if (slideText == null) {
                break missingId;
            }

            id = R.id.textSlideLayout;
            FrameLayout textSlideLayout = ViewBindings.findChildViewById(rootView, id);
            if (textSlideLayout == null) {
                break missingId;
            }

            id = R.id.thumbCardView;
            View thumbCardView = ViewBindings.findChildViewById(rootView, id);
            if (thumbCardView == null) {
                break missingId;
            }

            id = R.id.videoIndicator;
            ImageView videoIndicator = ViewBindings.findChildViewById(rootView, id);
            if (videoIndicator == null) {
                break missingId;
            }

            // The only optional lookup: every other missing view breaks to the throw, but a
            // missing viewGroup ends bind successfully.
            id = R.id.viewGroup;
            View viewGroup = ViewBindings.findChildViewById(rootView, id);
            if (viewGroup == null) {
                // Returns before id reaches the throw, so a missing viewGroup never raises. For
                // example, a layout with all thirteen slide row views and no viewGroup yields a
                // binding with those thirteen set and every later field null, whether or not
                // backdrop or any later view exists.
                return new SlideItemBinding(rootView, addTextBtn, addTextIcon, editBtn, editImageIcon, editLayout, selectedScenesLayer, slideItemRowRoot, slideNumber, slideNumberLayout, slideText, textSlideLayout, thumbCardView, videoIndicator, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
            }

            // Reached only when viewGroup exists; from here each timeline view is required, so a
            // layout with viewGroup but no backdrop throws naming backdrop.
            id = R.id.backdrop;
            View backdrop = ViewBindings.findChildViewById(rootView, id);
            if (backdrop == null) {
                break missingId;
            }

            id = R.id.caret;
            LinearLayout caret = ViewBindings.findChildViewById(rootView, id);
            if (caret == null) {
                break missingId;
            }

            id = R.id.center;
            View center = ViewBindings.findChildViewById(rootView, id);
            if (center == null) {
                break missingId;
            }

            id = R.id.centralBubble;
            TextView centralBubble = ViewBindings.findChildViewById(rootView, id);
            if (centralBubble == null) {
                break missingId;
            }

            // The left and right fields are ImageViews while their bubble fields are TextViews; a
            // view of another class under either id fails the cast here.
            id = R.id.left;
            ImageView left = ViewBindings.findChildViewById(rootView, id);
            if (left == null) {
                break missingId;
            }

            id = R.id.leftBubble;
            TextView leftBubble = ViewBindings.findChildViewById(rootView, id);
            if (leftBubble == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.right;
            ImageView right = ViewBindings.findChildViewById(rootView, id);
            if (right == null) {
                break missingId;
            }

            id = R.id.rightBubble;
            TextView rightBubble = ViewBindings.findChildViewById(rootView, id);
            if (rightBubble == null) {
                break missingId;
            }

            id = R.id.timeline;
            ImageView timeline = ViewBindings.findChildViewById(rootView, id);
            if (timeline == null) {
                break missingId;
            }

            id = R.id.timelineBackground;
            View timelineBackground = ViewBindings.findChildViewById(rootView, id);
            if (timelineBackground == null) {
                break missingId;
            }

            id = R.id.tooltip;
            TextView tooltip = ViewBindings.findChildViewById(rootView, id);
            if (tooltip == null) {
                break missingId;
            }

            // Last of the viewGroup group; finding it does not end the lookups, because the third
            // group follows and is required as well.
            id = R.id.waveView;
            View waveView = ViewBindings.findChildViewById(rootView, id);
            if (waveView == null) {
                break missingId;
            }

            // The third group is required whenever viewGroup was found, so a layout holding every
            // timeline view but no addMediaBtn throws naming addMediaBtn.
            id = R.id.addMediaBtn;
            LinearLayout addMediaBtn = ViewBindings.findChildViewById(rootView, id);
            if (addMediaBtn == null) {
                break missingId;
            }

            id = R.id.addMediaBtnLayout;
            LinearLayout addMediaBtnLayout = ViewBindings.findChildViewById(rootView, id);
            if (addMediaBtnLayout == null) {
                break missingId;
            }

            id = R.id.all;
            TextView all = ViewBindings.findChildViewById(rootView, id);
            if (all == null) {
                break missingId;
            }

            id = R.id.filterBar;
            LinearLayout filterBar = ViewBindings.findChildViewById(rootView, id);
            if (filterBar == null) {
                break missingId;
            }

            id = R.id.fragmentContainerMyMedia;
            FrameLayout fragmentContainerMyMedia = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainerMyMedia == null) {
                break missingId;
            }

            // mediaListRv and selectedMediaRv are both RecyclerViews looked up by separate ids, so
            // each must exist on its own.
            id = R.id.mediaListRv;
            RecyclerView mediaListRv = ViewBindings.findChildViewById(rootView, id);
            if (mediaListRv == null) {
                break missingId;
            }

            id = R.id.noMediaLayout;
            LinearLayout noMediaLayout = ViewBindings.findChildViewById(rootView, id);
            if (noMediaLayout == null) {
                break missingId;
            }

            id = R.id.openSettingsBtn;
            LinearLayout openSettingsBtn = ViewBindings.findChildViewById(rootView, id);
            if (openSettingsBtn == null) {
                break missingId;
            }

            id = R.id.permissionDenied;
            ConstraintLayout permissionDenied = ViewBindings.findChildViewById(rootView, id);
            if (permissionDenied == null) {
                break missingId;
            }

            id = R.id.photo;
            TextView photo = ViewBindings.findChildViewById(rootView, id);
            if (photo == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.selectedCountText;
            TextView selectedCountText = ViewBindings.findChildViewById(rootView, id);
            if (selectedCountText == null) {
                break missingId;
            }

            id = R.id.selectedMediaRv;
            RecyclerView selectedMediaRv = ViewBindings.findChildViewById(rootView, id);
            if (selectedMediaRv == null) {
                break missingId;
            }

            // Last lookup; passing it means all 41 views were found.
            id = R.id.video;
            TextView video = ViewBindings.findChildViewById(rootView, id);
            if (video == null) {
                break missingId;
            }

            // Full path: every group filled through the 41-view constructor with rootView passed
            // uncast, unlike the first and third constructors, which need a FrameLayout or
            // ConstraintLayout.
            return new SlideItemBinding(rootView, addTextBtn, addTextIcon, editBtn, editImageIcon, editLayout, selectedScenesLayer, slideItemRowRoot, slideNumber, slideNumberLayout, slideText, textSlideLayout, thumbCardView, videoIndicator, viewGroup, backdrop, caret, center, centralBubble, left, leftBubble, line, right, rightBubble, timeline, timelineBackground, tooltip, waveView, addMediaBtn, addMediaBtnLayout, all, filterBar, fragmentContainerMyMedia, mediaListRv, noMediaLayout, openSettingsBtn, permissionDenied, photo, progressBar, selectedCountText, selectedMediaRv, video);
        }
        // Reached only through a break, so id names the first required view that was absent;
        // getResourceName turns it into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
