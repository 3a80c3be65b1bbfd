package mb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.exoplayer2.ui.PlayerView;
import com.lanrovo.jalvomex.R;
import com.wang.avi.AVLoadingIndicatorView;
import com.willy.ratingbar.ScaleRatingBar;

/**
 * Binds res/layout/activity_template_preview.xml: one field a view of it, looked up by the view's id.
 */
public final class ActivityTemplatePreviewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout root;

    public final ImageView arrowCat;

    public final Barrier barrier;

    public final View dividerScreenVersion;

    public final View dote;

    public final AVLoadingIndicatorView view5;

    public final AVLoadingIndicatorView view6;

    public final FrameLayout view7;

    public final Barrier rateBarrier;

    public final TextView rateBtn;

    public final TextView rating;

    public final ScaleRatingBar view11;

    public final ConstraintLayout view12;

    public final TextView view13;

    public final TextView view14;

    public final TextView view15;

    public final TextView view16;

    public final TextView view17;

    public final TextView view18;

    public final TextView view19;

    public final LinearLayout view20;

    public final TextView view21;

    public final TextView view22;

    public final ImageButton view23;

    public final TextView view24;

    public final RelativeLayout view25;

    public final LinearLayout view26;

    public final FrameLayout view27;

    public final TemplatePreviewSubLayoutBinding view28;

    public final RelativeLayout view29;

    public final LinearLayout view30;

    public final View view31;

    public final TextView view32;

    public final PlayerView view33;

    public final RelativeLayout view34;

    public final View progressBackground;

    public final FrameLayout loader;

    public final View chooserOverlay;

    public final View videoPlayer;

    public final View templatePreviewSub;

    public final View versionButton;

    public final View templateChooserBackground;

    public final View previewVideoProgressBar;

    public final TextView tempPrevDescription;

    public final View templateScreenVersion;

    public final TextView screenVersionText;

    public final TextView tempPrevTitle;

    public final TextView tempPrevScenesNumber;

    public final TextView tempPrevExportsNumber;

    public final View tempPrevExportK;

    public final View tempPrevScenesLayout;

    public final View templatePreviewPageCover;

    public final View useThisTemplateBtn;

    public final View tempPreviewBack;

    public final View progressBarParent;

    public final ProgressBar progressBar;

    public ActivityTemplatePreviewBinding(ConstraintLayout rootView,
            ImageView arrowCat,
            Barrier barrier,
            View dividerScreenVersion,
            View dote,
            AVLoadingIndicatorView view5,
            AVLoadingIndicatorView view6,
            FrameLayout view7,
            Barrier rateBarrier,
            TextView rateBtn,
            TextView rating,
            ScaleRatingBar view11,
            ConstraintLayout view12,
            TextView view13,
            TextView view14,
            TextView view15,
            TextView view16,
            TextView view17,
            TextView view18,
            TextView view19,
            LinearLayout view20,
            TextView view21,
            TextView view22,
            ImageButton view23,
            TextView view24,
            RelativeLayout view25,
            LinearLayout view26,
            FrameLayout view27,
            TemplatePreviewSubLayoutBinding view28,
            RelativeLayout view29,
            LinearLayout view30,
            View view31,
            TextView view32,
            PlayerView view33,
            RelativeLayout view34) {
        this.rootView = rootView;
        this.root = this.rootView;
        this.arrowCat = arrowCat;
        this.barrier = barrier;
        this.dividerScreenVersion = dividerScreenVersion;
        this.dote = dote;
        this.view5 = view5;
        this.view6 = view6;
        this.view7 = view7;
        this.rateBarrier = rateBarrier;
        this.rateBtn = rateBtn;
        this.rating = rating;
        this.view11 = view11;
        this.view12 = view12;
        this.view13 = view13;
        this.view14 = view14;
        this.view15 = view15;
        this.view16 = view16;
        this.view17 = view17;
        this.view18 = view18;
        this.view19 = view19;
        this.view20 = view20;
        this.view21 = view21;
        this.view22 = view22;
        this.view23 = view23;
        this.view24 = view24;
        this.view25 = view25;
        this.view26 = view26;
        this.view27 = view27;
        this.view28 = view28;
        this.view29 = view29;
        this.view30 = view30;
        this.view31 = view31;
        this.view32 = view32;
        this.view33 = view33;
        this.view34 = view34;
        this.progressBackground = null;
        this.loader = null;
        this.chooserOverlay = null;
        this.videoPlayer = null;
        this.templatePreviewSub = null;
        this.versionButton = null;
        this.templateChooserBackground = null;
        this.previewVideoProgressBar = null;
        this.tempPrevDescription = null;
        this.templateScreenVersion = null;
        this.screenVersionText = null;
        this.tempPrevTitle = null;
        this.tempPrevScenesNumber = null;
        this.tempPrevExportsNumber = null;
        this.tempPrevExportK = null;
        this.tempPrevScenesLayout = null;
        this.templatePreviewPageCover = null;
        this.useThisTemplateBtn = null;
        this.tempPreviewBack = null;
        this.progressBarParent = null;
        this.progressBar = null;
    }

    public ActivityTemplatePreviewBinding(ConstraintLayout rootView,
            ImageView arrowCat,
            Barrier barrier,
            View dividerScreenVersion,
            View dote,
            AVLoadingIndicatorView view5,
            AVLoadingIndicatorView view6,
            FrameLayout view7,
            Barrier rateBarrier,
            TextView rateBtn,
            TextView rating,
            ScaleRatingBar view11,
            ConstraintLayout view12,
            TextView view13,
            TextView view14,
            TextView view15,
            TextView view16,
            TextView view17,
            TextView view18,
            TextView view19,
            LinearLayout view20,
            TextView view21,
            TextView view22,
            ImageButton view23,
            TextView view24,
            RelativeLayout view25,
            LinearLayout view26,
            FrameLayout view27,
            TemplatePreviewSubLayoutBinding view28,
            RelativeLayout view29,
            LinearLayout view30,
            View view31,
            TextView view32,
            PlayerView view33,
            RelativeLayout view34,
            View progressBackground,
            FrameLayout loader,
            View chooserOverlay,
            View videoPlayer,
            View templatePreviewSub,
            View versionButton,
            View templateChooserBackground,
            View previewVideoProgressBar,
            TextView tempPrevDescription,
            View templateScreenVersion,
            TextView screenVersionText,
            TextView tempPrevTitle,
            TextView tempPrevScenesNumber,
            TextView tempPrevExportsNumber,
            View tempPrevExportK,
            View tempPrevScenesLayout,
            View templatePreviewPageCover,
            View useThisTemplateBtn,
            View tempPreviewBack,
            View progressBarParent,
            ProgressBar progressBar) {
        this.rootView = rootView;
        this.root = this.rootView;
        this.arrowCat = arrowCat;
        this.barrier = barrier;
        this.dividerScreenVersion = dividerScreenVersion;
        this.dote = dote;
        this.view5 = view5;
        this.view6 = view6;
        this.view7 = view7;
        this.rateBarrier = rateBarrier;
        this.rateBtn = rateBtn;
        this.rating = rating;
        this.view11 = view11;
        this.view12 = view12;
        this.view13 = view13;
        this.view14 = view14;
        this.view15 = view15;
        this.view16 = view16;
        this.view17 = view17;
        this.view18 = view18;
        this.view19 = view19;
        this.view20 = view20;
        this.view21 = view21;
        this.view22 = view22;
        this.view23 = view23;
        this.view24 = view24;
        this.view25 = view25;
        this.view26 = view26;
        this.view27 = view27;
        this.view28 = view28;
        this.view29 = view29;
        this.view30 = view30;
        this.view31 = view31;
        this.view32 = view32;
        this.view33 = view33;
        this.view34 = view34;
        this.progressBackground = progressBackground;
        this.loader = loader;
        this.chooserOverlay = chooserOverlay;
        this.videoPlayer = videoPlayer;
        this.templatePreviewSub = templatePreviewSub;
        this.versionButton = versionButton;
        this.templateChooserBackground = templateChooserBackground;
        this.previewVideoProgressBar = previewVideoProgressBar;
        this.tempPrevDescription = tempPrevDescription;
        this.templateScreenVersion = templateScreenVersion;
        this.screenVersionText = screenVersionText;
        this.tempPrevTitle = tempPrevTitle;
        this.tempPrevScenesNumber = tempPrevScenesNumber;
        this.tempPrevExportsNumber = tempPrevExportsNumber;
        this.tempPrevExportK = tempPrevExportK;
        this.tempPrevScenesLayout = tempPrevScenesLayout;
        this.templatePreviewPageCover = templatePreviewPageCover;
        this.useThisTemplateBtn = useThisTemplateBtn;
        this.tempPreviewBack = tempPreviewBack;
        this.progressBarParent = progressBarParent;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTemplatePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTemplatePreviewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_template_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static ActivityTemplatePreviewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.arrowCat;
            ImageView arrowCat = ViewBindings.findChildViewById(rootView, id);
            if (arrowCat == null) {
                break missingId;
            }

            id = R.id.barrier;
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

            id = R.id.view5;
            AVLoadingIndicatorView view5 = ViewBindings.findChildViewById(rootView, id);
            if (view5 == null) {
                break missingId;
            }

            id = R.id.view6;
            AVLoadingIndicatorView view6 = ViewBindings.findChildViewById(rootView, id);
            if (view6 == null) {
                break missingId;
            }

            id = R.id.view7;
            FrameLayout view7 = ViewBindings.findChildViewById(rootView, id);
            if (view7 == null) {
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

            id = R.id.view11;
            ScaleRatingBar view11 = ViewBindings.findChildViewById(rootView, id);
            if (view11 == null) {
                break missingId;
            }

            id = R.id.view12;
            ConstraintLayout view12 = ViewBindings.findChildViewById(rootView, id);
            if (view12 == null) {
                break missingId;
            }

            id = R.id.view13;
            TextView view13 = ViewBindings.findChildViewById(rootView, id);
            if (view13 == null) {
                break missingId;
            }

            id = R.id.view14;
            TextView view14 = ViewBindings.findChildViewById(rootView, id);
            if (view14 == null) {
                break missingId;
            }

            id = R.id.view15;
            TextView view15 = ViewBindings.findChildViewById(rootView, id);
            if (view15 == null) {
                break missingId;
            }

            id = R.id.view16;
            TextView view16 = ViewBindings.findChildViewById(rootView, id);
            if (view16 == null) {
                break missingId;
            }

            id = R.id.view17;
            TextView view17 = ViewBindings.findChildViewById(rootView, id);
            if (view17 == null) {
                break missingId;
            }

            id = R.id.view18;
            TextView view18 = ViewBindings.findChildViewById(rootView, id);
            if (view18 == null) {
                break missingId;
            }

            id = R.id.view19;
            TextView view19 = ViewBindings.findChildViewById(rootView, id);
            if (view19 == null) {
                break missingId;
            }

            id = R.id.view20;
            LinearLayout view20 = ViewBindings.findChildViewById(rootView, id);
            if (view20 == null) {
                break missingId;
            }

            id = R.id.view21;
            TextView view21 = ViewBindings.findChildViewById(rootView, id);
            if (view21 == null) {
                break missingId;
            }

            id = R.id.view22;
            TextView view22 = ViewBindings.findChildViewById(rootView, id);
            if (view22 == null) {
                break missingId;
            }

            id = R.id.view23;
            ImageButton view23 = ViewBindings.findChildViewById(rootView, id);
            if (view23 == null) {
                break missingId;
            }

            id = R.id.view24;
            TextView view24 = ViewBindings.findChildViewById(rootView, id);
            if (view24 == null) {
                break missingId;
            }

            id = R.id.view25;
            RelativeLayout view25 = ViewBindings.findChildViewById(rootView, id);
            if (view25 == null) {
                break missingId;
            }

            id = R.id.view26;
            LinearLayout view26 = ViewBindings.findChildViewById(rootView, id);
            if (view26 == null) {
                break missingId;
            }

            id = R.id.view27;
            FrameLayout view27 = ViewBindings.findChildViewById(rootView, id);
            if (view27 == null) {
                break missingId;
            }

            id = R.id.view29;
            RelativeLayout view29 = ViewBindings.findChildViewById(rootView, id);
            if (view29 == null) {
                break missingId;
            }

            id = R.id.view30;
            LinearLayout view30 = ViewBindings.findChildViewById(rootView, id);
            if (view30 == null) {
                break missingId;
            }

            id = R.id.view31;
            View view31 = ViewBindings.findChildViewById(rootView, id);
            if (view31 == null) {
                break missingId;
            }

            id = R.id.view32;
            TextView view32 = ViewBindings.findChildViewById(rootView, id);
            if (view32 == null) {
                break missingId;
            }

            id = R.id.view33;
            PlayerView view33 = ViewBindings.findChildViewById(rootView, id);
            if (view33 == null) {
                break missingId;
            }

            id = R.id.view34;
            RelativeLayout view34 = ViewBindings.findChildViewById(rootView, id);
            if (view34 == null) {
                break missingId;
            }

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

            id = R.id.videoPlayer;
            View videoPlayer = ViewBindings.findChildViewById(rootView, id);
            if (videoPlayer == null) {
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

            id = R.id.previewVideoProgressBar;
            View previewVideoProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (previewVideoProgressBar == null) {
                break missingId;
            }

            id = R.id.tempPrevDescription;
            TextView tempPrevDescription = ViewBindings.findChildViewById(rootView, id);
            if (tempPrevDescription == null) {
                break missingId;
            }

            id = R.id.templateScreenVersion;
            View templateScreenVersion = ViewBindings.findChildViewById(rootView, id);
            if (templateScreenVersion == null) {
                break missingId;
            }

            id = R.id.screenVersionText;
            TextView screenVersionText = ViewBindings.findChildViewById(rootView, id);
            if (screenVersionText == null) {
                break missingId;
            }

            id = R.id.tempPrevTitle;
            TextView tempPrevTitle = ViewBindings.findChildViewById(rootView, id);
            if (tempPrevTitle == null) {
                break missingId;
            }

            id = R.id.tempPrevScenesNumber;
            TextView tempPrevScenesNumber = ViewBindings.findChildViewById(rootView, id);
            if (tempPrevScenesNumber == null) {
                break missingId;
            }

            id = R.id.tempPrevExportsNumber;
            TextView tempPrevExportsNumber = ViewBindings.findChildViewById(rootView, id);
            if (tempPrevExportsNumber == null) {
                break missingId;
            }

            id = R.id.tempPrevExportK;
            View tempPrevExportK = ViewBindings.findChildViewById(rootView, id);
            if (tempPrevExportK == null) {
                break missingId;
            }

            id = R.id.tempPrevScenesLayout;
            View tempPrevScenesLayout = ViewBindings.findChildViewById(rootView, id);
            if (tempPrevScenesLayout == null) {
                break missingId;
            }

            id = R.id.templatePreviewPageCover;
            View templatePreviewPageCover = ViewBindings.findChildViewById(rootView, id);
            if (templatePreviewPageCover == null) {
                break missingId;
            }

            id = R.id.useThisTemplateBtn;
            View useThisTemplateBtn = ViewBindings.findChildViewById(rootView, id);
            if (useThisTemplateBtn == null) {
                break missingId;
            }

            id = R.id.tempPreviewBack;
            View tempPreviewBack = ViewBindings.findChildViewById(rootView, id);
            if (tempPreviewBack == null) {
                break missingId;
            }

            id = R.id.progressBarParent;
            View progressBarParent = ViewBindings.findChildViewById(rootView, id);
            if (progressBarParent == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            return new ActivityTemplatePreviewBinding((ConstraintLayout) rootView, arrowCat, barrier, dividerScreenVersion, dote, view5, view6, view7, rateBarrier, rateBtn, rating, view11, view12, view13, view14, view15, view16, view17, view18, view19, view20, view21, view22, view23, view24, view25, view26, view27, null, view29, view30, view31, view32, view33, view34, progressBackground, loader, chooserOverlay, videoPlayer, templatePreviewSub, versionButton, templateChooserBackground, previewVideoProgressBar, tempPrevDescription, templateScreenVersion, screenVersionText, tempPrevTitle, tempPrevScenesNumber, tempPrevExportsNumber, tempPrevExportK, tempPrevScenesLayout, templatePreviewPageCover, useThisTemplateBtn, tempPreviewBack, progressBarParent, progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
