/*
 * Holds typed references to the template preview screen's views so callers look each one up only
 * once. inflate creates the layout unattached, optionally adds it to a parent, and passes its root
 * to bind. bind searches for each id in a fixed order and builds the nested binding for the
 * subBinding view through TemplatePreviewSubLayoutBinding.bind. Only when every lookup succeeds
 * does it call the 41-argument constructor. The 35-argument constructor leaves the last six view
 * fields null, and bind never calls it; both constructors set root and rootView to the same
 * object.
 */
package mb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.media3.ui.PlayerView;
import com.lanrovo.jalvomex.R;
import com.wang.avi.AVLoadingIndicatorView;
import com.willy.ratingbar.ScaleRatingBar;

/**
 * Binds res/layout/activity_template_preview.xml: one field a view of it, looked up by the view's id.
 */
public final class ActivityTemplatePreviewBinding implements ViewBinding {
    /**
     * The root that bind was given, cast to ConstraintLayout only after every id was found;
     * getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Always the same object as rootView, because both constructors assign it from that field.
     */
    @NonNull
    public final ConstraintLayout root;

    public final ImageView arrowCat;

    /**
     * A ConstraintLayout Barrier draws nothing and takes its position from the edge of the views
     * it references.
     */
    public final Barrier barrier;

    public final View dividerScreenVersion;

    public final View dote;

    /**
     * An indicator view from the AVLoadingIndicatorView library, as is progressBar below; the
     * binding only finds them and neither starts nor stops them.
     */
    public final AVLoadingIndicatorView previewVideoProgressBar;

    public final AVLoadingIndicatorView progressBar;

    public final FrameLayout progressBarParent;

    public final Barrier rateBarrier;

    public final TextView rateBtn;

    public final TextView rating;

    public final ScaleRatingBar ratingBar;

    public final ConstraintLayout ratingLayout;

    public final TextView ratingOutOf;

    public final TextView screenVersionText;

    public final TextView tempPrevDescription;

    public final TextView tempPrevExportK;

    public final TextView tempPrevExports;

    public final TextView tempPrevExportsNumber;

    public final TextView tempPrevScenes;

    public final LinearLayout tempPrevScenesLayout;

    public final TextView tempPrevScenesNumber;

    public final TextView tempPrevTitle;

    public final ImageButton tempPreviewBack;

    public final TextView tempPreviewPageTitle;

    public final RelativeLayout tempPreviewTopBar;

    public final LinearLayout tempPrevlayoutExport;

    public final FrameLayout templatePreviewPageCover;

    /**
     * Binding for the view whose id is subBinding, built by the nested bind on that view. Its
     * fields come from that subtree, and its getRoot is that view.
     */
    public final TemplatePreviewSubLayoutBinding subBinding;

    public final RelativeLayout templateScreenVersion;

    public final LinearLayout titleContainer;

    /**
     * Typed only as View, so bind accepts any widget class under this id.
     */
    public final View useThisTemplateBtn;

    public final TextView userRating;

    /**
     * A media3 PlayerView; the binding finds it but sets no player on it.
     */
    public final PlayerView videoPlayer;

    public final RelativeLayout videoPlayerLayout;

    /**
     * Set only by the 41-argument constructor; the 35-argument one stores null here. Code that may
     * get an instance built that way has to check for null, and the same holds for the five fields
     * below.
     */
    public final View progressBackground;

    public final FrameLayout loader;

    public final View chooserOverlay;

    public final View templatePreviewSub;

    public final View versionButton;

    public final View templateChooserBackground;

    /**
     * Takes every view except the last six and stores null for those. bind does not call it, so
     * such instances come only from direct construction in code.
     */
    public ActivityTemplatePreviewBinding(ConstraintLayout rootView,
            ImageView arrowCat,
            Barrier barrier,
            View dividerScreenVersion,
            View dote,
            AVLoadingIndicatorView previewVideoProgressBar,
            AVLoadingIndicatorView progressBar,
            FrameLayout progressBarParent,
            Barrier rateBarrier,
            TextView rateBtn,
            TextView rating,
            ScaleRatingBar ratingBar,
            ConstraintLayout ratingLayout,
            TextView ratingOutOf,
            TextView screenVersionText,
            TextView tempPrevDescription,
            TextView tempPrevExportK,
            TextView tempPrevExports,
            TextView tempPrevExportsNumber,
            TextView tempPrevScenes,
            LinearLayout tempPrevScenesLayout,
            TextView tempPrevScenesNumber,
            TextView tempPrevTitle,
            ImageButton tempPreviewBack,
            TextView tempPreviewPageTitle,
            RelativeLayout tempPreviewTopBar,
            LinearLayout tempPrevlayoutExport,
            FrameLayout templatePreviewPageCover,
            TemplatePreviewSubLayoutBinding subBinding,
            RelativeLayout templateScreenVersion,
            LinearLayout titleContainer,
            View useThisTemplateBtn,
            TextView userRating,
            PlayerView videoPlayer,
            RelativeLayout videoPlayerLayout) {
        this.rootView = rootView;
        // Assigned from the field set just above, so root can't differ from rootView.
        this.root = this.rootView;
        this.arrowCat = arrowCat;
        this.barrier = barrier;
        this.dividerScreenVersion = dividerScreenVersion;
        this.dote = dote;
        this.previewVideoProgressBar = previewVideoProgressBar;
        this.progressBar = progressBar;
        this.progressBarParent = progressBarParent;
        this.rateBarrier = rateBarrier;
        this.rateBtn = rateBtn;
        this.rating = rating;
        this.ratingBar = ratingBar;
        this.ratingLayout = ratingLayout;
        this.ratingOutOf = ratingOutOf;
        this.screenVersionText = screenVersionText;
        this.tempPrevDescription = tempPrevDescription;
        this.tempPrevExportK = tempPrevExportK;
        this.tempPrevExports = tempPrevExports;
        this.tempPrevExportsNumber = tempPrevExportsNumber;
        this.tempPrevScenes = tempPrevScenes;
        this.tempPrevScenesLayout = tempPrevScenesLayout;
        this.tempPrevScenesNumber = tempPrevScenesNumber;
        this.tempPrevTitle = tempPrevTitle;
        this.tempPreviewBack = tempPreviewBack;
        this.tempPreviewPageTitle = tempPreviewPageTitle;
        this.tempPreviewTopBar = tempPreviewTopBar;
        this.tempPrevlayoutExport = tempPrevlayoutExport;
        this.templatePreviewPageCover = templatePreviewPageCover;
        // The nested binding arrives already built; neither constructor performs any lookup.
        this.subBinding = subBinding;
        this.templateScreenVersion = templateScreenVersion;
        this.titleContainer = titleContainer;
        this.useThisTemplateBtn = useThisTemplateBtn;
        this.userRating = userRating;
        this.videoPlayer = videoPlayer;
        this.videoPlayerLayout = videoPlayerLayout;
        // The six views this constructor doesn't take are each left null rather than looked up.
        this.progressBackground = null;
        this.loader = null;
        this.chooserOverlay = null;
        this.templatePreviewSub = null;
        this.versionButton = null;
        this.templateChooserBackground = null;
    }

    public ActivityTemplatePreviewBinding(ConstraintLayout rootView,
            ImageView arrowCat,
            Barrier barrier,
            View dividerScreenVersion,
            View dote,
            AVLoadingIndicatorView previewVideoProgressBar,
            AVLoadingIndicatorView progressBar,
            FrameLayout progressBarParent,
            Barrier rateBarrier,
            TextView rateBtn,
            TextView rating,
            ScaleRatingBar ratingBar,
            ConstraintLayout ratingLayout,
            TextView ratingOutOf,
            TextView screenVersionText,
            TextView tempPrevDescription,
            TextView tempPrevExportK,
            TextView tempPrevExports,
            TextView tempPrevExportsNumber,
            TextView tempPrevScenes,
            LinearLayout tempPrevScenesLayout,
            TextView tempPrevScenesNumber,
            TextView tempPrevTitle,
            ImageButton tempPreviewBack,
            TextView tempPreviewPageTitle,
            RelativeLayout tempPreviewTopBar,
            LinearLayout tempPrevlayoutExport,
            FrameLayout templatePreviewPageCover,
            TemplatePreviewSubLayoutBinding subBinding,
            RelativeLayout templateScreenVersion,
            LinearLayout titleContainer,
            View useThisTemplateBtn,
            TextView userRating,
            PlayerView videoPlayer,
            RelativeLayout videoPlayerLayout,
            View progressBackground,
            FrameLayout loader,
            View chooserOverlay,
            View templatePreviewSub,
            View versionButton,
            View templateChooserBackground) {
        this.rootView = rootView;
        this.root = this.rootView;
        this.arrowCat = arrowCat;
        this.barrier = barrier;
        this.dividerScreenVersion = dividerScreenVersion;
        this.dote = dote;
        this.previewVideoProgressBar = previewVideoProgressBar;
        this.progressBar = progressBar;
        this.progressBarParent = progressBarParent;
        this.rateBarrier = rateBarrier;
        this.rateBtn = rateBtn;
        this.rating = rating;
        this.ratingBar = ratingBar;
        this.ratingLayout = ratingLayout;
        this.ratingOutOf = ratingOutOf;
        this.screenVersionText = screenVersionText;
        this.tempPrevDescription = tempPrevDescription;
        this.tempPrevExportK = tempPrevExportK;
        this.tempPrevExports = tempPrevExports;
        this.tempPrevExportsNumber = tempPrevExportsNumber;
        this.tempPrevScenes = tempPrevScenes;
        this.tempPrevScenesLayout = tempPrevScenesLayout;
        this.tempPrevScenesNumber = tempPrevScenesNumber;
        this.tempPrevTitle = tempPrevTitle;
        this.tempPreviewBack = tempPreviewBack;
        this.tempPreviewPageTitle = tempPreviewPageTitle;
        this.tempPreviewTopBar = tempPreviewTopBar;
        this.tempPrevlayoutExport = tempPrevlayoutExport;
        this.templatePreviewPageCover = templatePreviewPageCover;
        this.subBinding = subBinding;
        this.templateScreenVersion = templateScreenVersion;
        this.titleContainer = titleContainer;
        this.useThisTemplateBtn = useThisTemplateBtn;
        this.userRating = userRating;
        this.videoPlayer = videoPlayer;
        this.videoPlayerLayout = videoPlayerLayout;
        // Unlike in the other constructor, these six come from the arguments and may be non-null.
        this.progressBackground = progressBackground;
        this.loader = loader;
        this.chooserOverlay = chooserOverlay;
        this.templatePreviewSub = templatePreviewSub;
        this.versionButton = versionButton;
        this.templateChooserBackground = templateChooserBackground;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // rootView and root are the same object, so either field gives this result.
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is attached
     * nowhere.
     */
    @NonNull
    public static ActivityTemplatePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, since addView is called on it after
     * inflation; with false, parent may be null.
     */
    @NonNull
    public static ActivityTemplatePreviewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the call returns the layout's own root;
        // passing parent still lets the inflater make layout params for it. Inflating with true
        // would return parent instead of the layout root.
        View root = inflater.inflate(R.layout.activity_template_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so when a view is missing, the root has already been added
        // to parent before the exception is thrown.
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static ActivityTemplatePreviewBinding bind(@NonNull View rootView) {
        // Holds the id being tried. A break leaves it on the id that failed, and the code after
        // the block turns that id into its resource name.
        int id;
        // Labeled block: each failed lookup breaks out and skips the return, so the code after the
        // block runs only when a view was missing.
        missingId: {
            id = R.id.arrowCat;
            // findChildViewById searches the views under rootView, not rootView itself. The first
            // absent id in this order ends the search: with both ratingBar and userRating missing,
            // the message names ratingBar.
            ImageView arrowCat = ViewBindings.findChildViewById(rootView, id);
            if (arrowCat == null) {
                break missingId;
            }

            id = R.id.barrier;
            // A Barrier sits in the view tree like any other view, so a layout without this id
            // fails here even though a Barrier draws nothing.
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.dividerScreenVersion;
            View dividerScreenVersion = ViewBindings.findChildViewById(rootView, id);
            if (dividerScreenVersion == null) {
                break missingId;
            }

            id = R.id.dote;
            View dote = ViewBindings.findChildViewById(rootView, id);
            if (dote == null) {
                break missingId;
            }

            id = R.id.previewVideoProgressBar;
            // findChildViewById is generic, so the assignment casts. A view of another class under
            // this id throws ClassCastException here, not the NullPointerException for a missing
            // id.
            AVLoadingIndicatorView previewVideoProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (previewVideoProgressBar == null) {
                break missingId;
            }

            id = R.id.progressBar;
            AVLoadingIndicatorView progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progressBarParent;
            // Every lookup starts from rootView, so progressBarParent need not contain progressBar
            // for both to be found.
            FrameLayout progressBarParent = ViewBindings.findChildViewById(rootView, id);
            if (progressBarParent == null) {
                break missingId;
            }

            id = R.id.rateBarrier;
            Barrier rateBarrier = ViewBindings.findChildViewById(rootView, id);
            if (rateBarrier == null) {
                break missingId;
            }

            id = R.id.rateBtn;
            TextView rateBtn = ViewBindings.findChildViewById(rootView, id);
            if (rateBtn == null) {
                break missingId;
            }

            id = R.id.rating;
            TextView rating = ViewBindings.findChildViewById(rootView, id);
            if (rating == null) {
                break missingId;
            }

            id = R.id.ratingBar;
            ScaleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }

            id = R.id.ratingLayout;
            ConstraintLayout ratingLayout = ViewBindings.findChildViewById(rootView, id);
            if (ratingLayout == null) {
                break missingId;
            }

            id = R.id.ratingOutOf;
            TextView ratingOutOf = ViewBindings.findChildViewById(rootView, id);
            if (ratingOutOf == null) {
                break missingId;
            }

            id = R.id.screenVersionText;
            TextView screenVersionText = ViewBindings.findChildViewById(rootView, id);
            if (screenVersionText == null) {
                break missingId;
            }

            id = R.id.tempPrevDescription;
            TextView tempPrevDescription = ViewBindings.findChildViewById(rootView, id);
            if (tempPrevDescription == null) {
                break missingId;
            }

            id = R.id.tempPrevExportK;
            TextView tempPrevExportK = ViewBindings.findChildViewById(rootView, id);
            if (tempPrevExportK == null) {
                break missingId;
            }

            id = R.id.tempPrevExports;
            TextView tempPrevExports = ViewBindings.findChildViewById(rootView, id);
            if (tempPrevExports == null) {
                break missingId;
            }

            id = R.id.tempPrevExportsNumber;
            TextView tempPrevExportsNumber = ViewBindings.findChildViewById(rootView, id);
            if (tempPrevExportsNumber == null) {
                break missingId;
            }

            id = R.id.tempPrevScenes;
            TextView tempPrevScenes = ViewBindings.findChildViewById(rootView, id);
            if (tempPrevScenes == null) {
                break missingId;
            }

            id = R.id.tempPrevScenesLayout;
            LinearLayout tempPrevScenesLayout = ViewBindings.findChildViewById(rootView, id);
            if (tempPrevScenesLayout == null) {
                break missingId;
            }

            id = R.id.tempPrevScenesNumber;
            TextView tempPrevScenesNumber = ViewBindings.findChildViewById(rootView, id);
            if (tempPrevScenesNumber == null) {
                break missingId;
            }

            id = R.id.tempPrevTitle;
            TextView tempPrevTitle = ViewBindings.findChildViewById(rootView, id);
            if (tempPrevTitle == null) {
                break missingId;
            }

            id = R.id.tempPreviewBack;
            ImageButton tempPreviewBack = ViewBindings.findChildViewById(rootView, id);
            if (tempPreviewBack == null) {
                break missingId;
            }

            id = R.id.tempPreviewPageTitle;
            TextView tempPreviewPageTitle = ViewBindings.findChildViewById(rootView, id);
            if (tempPreviewPageTitle == null) {
                break missingId;
            }

            id = R.id.tempPreviewTopBar;
            RelativeLayout tempPreviewTopBar = ViewBindings.findChildViewById(rootView, id);
            if (tempPreviewTopBar == null) {
                break missingId;
            }

            id = R.id.tempPrevlayoutExport;
            LinearLayout tempPrevlayoutExport = ViewBindings.findChildViewById(rootView, id);
            if (tempPrevlayoutExport == null) {
                break missingId;
            }

            id = R.id.templatePreviewPageCover;
            FrameLayout templatePreviewPageCover = ViewBindings.findChildViewById(rootView, id);
            if (templatePreviewPageCover == null) {
                break missingId;
            }

            // The view with id subBinding is the root of the nested binding; it is looked up like
            // any other view before being bound.
            id = R.id.subBinding;
            View subBindingView = ViewBindings.findChildViewById(rootView, id);
            if (subBindingView == null) {
                break missingId;
            }
            // The nested bind searches only under subBindingView and throws its own
            // NullPointerException naming the nested id. A missing nested view is therefore
            // reported before a missing templateScreenVersion or any later id.
            TemplatePreviewSubLayoutBinding subBinding = TemplatePreviewSubLayoutBinding.bind(subBindingView);

            id = R.id.templateScreenVersion;
            RelativeLayout templateScreenVersion = ViewBindings.findChildViewById(rootView, id);
            if (templateScreenVersion == null) {
                break missingId;
            }

            id = R.id.titleContainer;
            LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
            if (titleContainer == null) {
                break missingId;
            }

            id = R.id.useThisTemplateBtn;
            // Only its presence is checked; as a plain View, it may be any widget.
            View useThisTemplateBtn = ViewBindings.findChildViewById(rootView, id);
            if (useThisTemplateBtn == null) {
                break missingId;
            }

            id = R.id.userRating;
            TextView userRating = ViewBindings.findChildViewById(rootView, id);
            if (userRating == null) {
                break missingId;
            }

            id = R.id.videoPlayer;
            // The PlayerView must be present whether or not anything will play; a layout without
            // it fails bind.
            PlayerView videoPlayer = ViewBindings.findChildViewById(rootView, id);
            if (videoPlayer == null) {
                break missingId;
            }

            id = R.id.videoPlayerLayout;
            RelativeLayout videoPlayerLayout = ViewBindings.findChildViewById(rootView, id);
            if (videoPlayerLayout == null) {
                break missingId;
            }

            // These last six are required as well, so an instance from bind always has them,
            // whereas the 35-argument constructor stores null for them.
            id = R.id.progressBackground;
            View progressBackground = ViewBindings.findChildViewById(rootView, id);
            if (progressBackground == null) {
                break missingId;
            }

            id = R.id.loader;
            FrameLayout loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }

            id = R.id.chooserOverlay;
            View chooserOverlay = ViewBindings.findChildViewById(rootView, id);
            if (chooserOverlay == null) {
                break missingId;
            }

            id = R.id.templatePreviewSub;
            View templatePreviewSub = ViewBindings.findChildViewById(rootView, id);
            if (templatePreviewSub == null) {
                break missingId;
            }

            id = R.id.versionButton;
            View versionButton = ViewBindings.findChildViewById(rootView, id);
            if (versionButton == null) {
                break missingId;
            }

            id = R.id.templateChooserBackground;
            View templateChooserBackground = ViewBindings.findChildViewById(rootView, id);
            if (templateChooserBackground == null) {
                break missingId;
            }

            // The cast runs only after all lookups succeed. A root that is not a ConstraintLayout
            // throws ClassCastException even though every id was found.
            return new ActivityTemplatePreviewBinding((ConstraintLayout) rootView, arrowCat, barrier, dividerScreenVersion, dote, previewVideoProgressBar, progressBar, progressBarParent, rateBarrier, rateBtn, rating, ratingBar, ratingLayout, ratingOutOf, screenVersionText, tempPrevDescription, tempPrevExportK, tempPrevExports, tempPrevExportsNumber, tempPrevScenes, tempPrevScenesLayout, tempPrevScenesNumber, tempPrevTitle, tempPreviewBack, tempPreviewPageTitle, tempPreviewTopBar, tempPrevlayoutExport, templatePreviewPageCover, subBinding, templateScreenVersion, titleContainer, useThisTemplateBtn, userRating, videoPlayer, videoPlayerLayout, progressBackground, loader, chooserOverlay, templatePreviewSub, versionButton, templateChooserBackground);
        }
        // getResourceName returns the full package:type/entry name, so a missing dote gives a name
        // ending in id/dote. An id unknown to these resources throws Resources.NotFoundException
        // instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only through a break, so the message always names the first missing view in
        // lookup order.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
