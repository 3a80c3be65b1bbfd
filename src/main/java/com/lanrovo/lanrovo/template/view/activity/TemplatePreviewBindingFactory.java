/*
 * Builds the ActivityTemplatePreviewBinding for the preview screen: it inflates
 * activity_template_preview and finds each child view by id. A view looked up inside an if-check
 * is required. Before that lookup, missingId (or missingSubId inside the included version-picker
 * layout) is set to its id, so a null result falls out of the nesting into a throw that names the
 * id. A view looked up without a check is optional and may be null in the binding, which is why
 * TemplatePreviewActivity null-checks rateBtn, progressBar, progressBarParent and tempPreviewBack.
 * The version-picker views are first gathered into a TemplatePreviewSubLayoutBinding, which is
 * then passed into the outer binding.
 */
package com.lanrovo.lanrovo.template.view.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.lanrovo.jalvomex.R;
import com.wang.avi.AVLoadingIndicatorView;
import com.willy.ratingbar.ScaleRatingBar;

import e.ViewBindings;

import ef.Function0;

import f.AppCompatActivity;

import ff.Lambda;

import mb.ActivityTemplatePreviewBinding;
import mb.TemplatePreviewSubLayoutBinding;

/**
 * Implements Function0 so that LazyKt.lazy can call invoke exactly once, on the activity's first
 * getBinding call.
 */
public final class TemplatePreviewBindingFactory extends Lambda implements Function0 {
    /**
     * The activity whose LayoutInflater inflates the layout; the lambda holds it for as long as
     * the lazy delegate lives.
     */
    public final AppCompatActivity activity;

    public TemplatePreviewBindingFactory(AppCompatActivity activity) {
        // Passes 0 as the arity, matching the zero-argument Function0.
        super(0);
        this.activity = activity;
    }

    // inflates the preview layout and fails with the id of the first missing required view
    @Override
    public Object invoke() {
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        // Inflating with a null parent and attachToRoot false returns the root unattached. The
        // activity attaches it afterwards through setContentView.
        View rootView = layoutInflater.inflate(R.layout.activity_template_preview, null, false);
        // Starts with arrowCat's id because arrowCat is the first required lookup; if it is null,
        // control goes straight to the final throw.
        int missingId = R.id.arrowCat;
        ImageView arrowCat = (ImageView) ViewBindings.findChildViewById(rootView, R.id.arrowCat);
        // The labeled block lets the sub-layout path jump past all the nested closing braces to
        // the outer throw, using the missingId that is current at that point.
        bindFailed: {
            if (arrowCat != null) {
                // The barrier is optional, so missingId is not updated for it, and a null barrier
                // does not stop the chain.
                Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, R.id.barrier);
                missingId = R.id.dividerScreenVersion;
                View dividerScreenVersion = ViewBindings.findChildViewById(rootView, R.id.dividerScreenVersion);
                if (dividerScreenVersion != null) {
                    missingId = R.id.dote;
                    View dote = ViewBindings.findChildViewById(rootView, R.id.dote);
                    if (dote != null) {
                        missingId = R.id.previewVideoProgressBar;
                        // Required because the activity attaches a player listener to this
                        // indicator without a null check.
                        AVLoadingIndicatorView previewVideoProgressBar = (AVLoadingIndicatorView) ViewBindings
                                .findChildViewById(rootView, R.id.previewVideoProgressBar);
                        if (previewVideoProgressBar != null) {
                            // This group is optional: the progress views, rate barrier, rate
                            // button and rating views are stored even when null, and missingId
                            // keeps pointing at previewVideoProgressBar until screenVersionText is
                            // checked.
                            AVLoadingIndicatorView progressBar = (AVLoadingIndicatorView) ViewBindings
                                    .findChildViewById(rootView, R.id.progressBar);
                            FrameLayout progressBarParent = (FrameLayout) ViewBindings.findChildViewById(rootView,
                                    R.id.progressBarParent);
                            Barrier rateBarrier = (Barrier) ViewBindings.findChildViewById(rootView, R.id.rateBarrier);
                            TextView rateBtn = (TextView) ViewBindings.findChildViewById(rootView, R.id.rateBtn);
                            TextView rating = (TextView) ViewBindings.findChildViewById(rootView, R.id.rating);
                            ScaleRatingBar ratingBar = (ScaleRatingBar) ViewBindings.findChildViewById(rootView,
                                    R.id.ratingBar);
                            ConstraintLayout ratingLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView,
                                    R.id.ratingLayout);
                            TextView ratingOutOf = (TextView) ViewBindings.findChildViewById(rootView,
                                    R.id.rating_out_of);
                            // The required chain resumes with the text that shows the chosen
                            // version's name.
                            missingId = R.id.screenVersionText;
                            TextView screenVersionText = (TextView) ViewBindings.findChildViewById(rootView,
                                    R.id.screenVersionText);
                            if (screenVersionText != null) {
                                missingId = R.id.tempPrevDescription;
                                TextView tempPrevDescription = (TextView) ViewBindings.findChildViewById(rootView,
                                        R.id.tempPrevDescription);
                                if (tempPrevDescription != null) {
                                    missingId = R.id.tempPrevExportK;
                                    TextView tempPrevExportK = (TextView) ViewBindings.findChildViewById(rootView,
                                            R.id.tempPrevExportK);
                                    if (tempPrevExportK != null) {
                                        missingId = R.id.tempPrevExports;
                                        TextView tempPrevExports = (TextView) ViewBindings.findChildViewById(rootView,
                                                R.id.tempPrevExports);
                                        if (tempPrevExports != null) {
                                            missingId = R.id.tempPrevExportsNumber;
                                            TextView tempPrevExportsNumber = (TextView) ViewBindings
                                                    .findChildViewById(rootView, R.id.tempPrevExportsNumber);
                                            // Required because onCreate sets its text and
                                            // visibility without checking for null.
                                            if (tempPrevExportsNumber != null) {
                                                missingId = R.id.tempPrevScenes;
                                                TextView tempPrevScenes = (TextView) ViewBindings
                                                        .findChildViewById(rootView, R.id.tempPrevScenes);
                                                if (tempPrevScenes != null) {
                                                    missingId = R.id.tempPrevScenesLayout;
                                                    LinearLayout tempPrevScenesLayout = (LinearLayout) ViewBindings
                                                            .findChildViewById(rootView, R.id.tempPrevScenesLayout);
                                                    if (tempPrevScenesLayout != null) {
                                                        missingId = R.id.tempPrevScenesNumber;
                                                        TextView tempPrevScenesNumber = (TextView) ViewBindings
                                                                .findChildViewById(rootView, R.id.tempPrevScenesNumber);
                                                        if (tempPrevScenesNumber != null) {
                                                            missingId = R.id.tempPrevTitle;
                                                            TextView tempPrevTitle = (TextView) ViewBindings
                                                                    .findChildViewById(rootView, R.id.tempPrevTitle);
                                                            if (tempPrevTitle != null) {
                                                                // The back button, page title and top bar are
                                                                // optional lookups. The activity only uses the back
                                                                // button, and only after a null check.
                                                                ImageButton tempPreviewBack = (ImageButton) ViewBindings
                                                                        .findChildViewById(rootView, R.id.tempPreviewBack);
                                                                TextView tempPreviewPageTitle = (TextView) ViewBindings
                                                                        .findChildViewById(rootView, R.id.tempPreviewPageTitle);
                                                                RelativeLayout tempPreviewTopBar = (RelativeLayout) ViewBindings
                                                                        .findChildViewById(rootView, R.id.tempPreviewTopBar);
                                                                // The export row container is required, even though
                                                                // the activity itself reaches only the number and
                                                                // label inside it.
                                                                missingId = R.id.tempPrevlayoutExport;
                                                                LinearLayout tempPrevlayoutExport = (LinearLayout) ViewBindings
                                                                        .findChildViewById(rootView, R.id.tempPrevlayoutExport);
                                                                if (tempPrevlayoutExport != null) {
                                                                    missingId = R.id.templatePreviewPageCover;
                                                                    FrameLayout templatePreviewPageCover = (FrameLayout) ViewBindings
                                                                            .findChildViewById(rootView, R.id.templatePreviewPageCover);
                                                                    if (templatePreviewPageCover != null) {
                                                                        missingId = R.id.templatePreviewSub;
                                                                        View templatePreviewSub = ViewBindings
                                                                                .findChildViewById(rootView, R.id.templatePreviewSub);
                                                                        if (templatePreviewSub != null) {
                                                                            // Inside the included layout, failures are tracked
                                                                            // in their own variable and thrown from inside the
                                                                            // block, so that the name is resolved through
                                                                            // templatePreviewSub's resources rather than through
                                                                            // the outer missingId.
                                                                            int missingSubId = R.id.cencelBtnTemplVersion;
                                                                            TextView cencelBtnTemplVersion = (TextView) ViewBindings
                                                                                    .findChildViewById(templatePreviewSub, R.id.cencelBtnTemplVersion);
                                                                            if (cencelBtnTemplVersion != null) {
                                                                                // The included view itself is the sub layout's root.
                                                                                // It is cast to ConstraintLayout, so a different
                                                                                // root type would throw ClassCastException here.
                                                                                ConstraintLayout chooseTemplVersionLayout = (ConstraintLayout) templatePreviewSub;
                                                                                missingSubId = R.id.divider1;
                                                                                View divider1 = ViewBindings
                                                                                        .findChildViewById(templatePreviewSub, R.id.divider1);
                                                                                if (divider1 != null) {
                                                                                    missingSubId = R.id.templVersionLabel;
                                                                                    TextView templVersionLabel = (TextView) ViewBindings
                                                                                            .findChildViewById(templatePreviewSub, R.id.templVersionLabel);
                                                                                    if (templVersionLabel != null) {
                                                                                        missingSubId = R.id.templVersionRecyclerView;
                                                                                        RecyclerView templVersionRecyclerView = (RecyclerView) ViewBindings
                                                                                                .findChildViewById(templatePreviewSub, R.id.templVersionRecyclerView);
                                                                                        if (templVersionRecyclerView != null) {
                                                                                            // The first and third arguments are the same object:
                                                                                            // the sub layout's root and its
                                                                                            // chooseTemplVersionLayout field.
                                                                                            TemplatePreviewSubLayoutBinding subBinding = new TemplatePreviewSubLayoutBinding(
                                                                                                    chooseTemplVersionLayout, cencelBtnTemplVersion,
                                                                                                    chooseTemplVersionLayout, divider1, templVersionLabel,
                                                                                                    templVersionRecyclerView);
                                                                                            // Once the sub binding is complete, failures are
                                                                                            // again reported through the outer missingId.
                                                                                            missingId = R.id.templateScreenVersion;
                                                                                            RelativeLayout templateScreenVersion = (RelativeLayout) ViewBindings
                                                                                                    .findChildViewById(rootView, R.id.templateScreenVersion);
                                                                                            if (templateScreenVersion != null) {
                                                                                                LinearLayout titleContainer = (LinearLayout) ViewBindings
                                                                                                        .findChildViewById(rootView, R.id.titleContainer);
                                                                                                missingId = R.id.useThisTemplateBtn;
                                                                                                View useThisTemplateBtn = ViewBindings
                                                                                                        .findChildViewById(rootView, R.id.useThisTemplateBtn);
                                                                                                if (useThisTemplateBtn != null) {
                                                                                                // userRating is optional, and it is looked up
                                                                                                // without a check, just like the rating views
                                                                                                // further up.
                                                                                                TextView userRating = (TextView) ViewBindings
                                                                                                        .findChildViewById(rootView, R.id.userRating);
                                                                                                missingId = R.id.video_player;
                                                                                                PlayerView videoPlayer = (PlayerView) ViewBindings
                                                                                                        .findChildViewById(rootView, R.id.video_player);
                                                                                                if (videoPlayer != null) {
                                                                                                missingId = R.id.videoPlayerLayout;
                                                                                                RelativeLayout videoPlayerLayout = (RelativeLayout) ViewBindings
                                                                                                        .findChildViewById(rootView, R.id.videoPlayerLayout);
                                                                                                if (videoPlayerLayout != null) {
                                                                                                // The root is cast to ConstraintLayout. Every
                                                                                                // argument without a null check above may be null;
                                                                                                // all the others are guaranteed non-null.
                                                                                                return new ActivityTemplatePreviewBinding((ConstraintLayout) rootView,
                                                                                                        arrowCat, barrier, dividerScreenVersion, dote,
                                                                                                        previewVideoProgressBar, progressBar,
                                                                                                        progressBarParent, rateBarrier, rateBtn, rating,
                                                                                                        ratingBar, ratingLayout, ratingOutOf,
                                                                                                        screenVersionText, tempPrevDescription,
                                                                                                        tempPrevExportK, tempPrevExports,
                                                                                                        tempPrevExportsNumber, tempPrevScenes,
                                                                                                        tempPrevScenesLayout, tempPrevScenesNumber,
                                                                                                        tempPrevTitle, tempPreviewBack,
                                                                                                        tempPreviewPageTitle, tempPreviewTopBar,
                                                                                                        tempPrevlayoutExport, templatePreviewPageCover,
                                                                                                        subBinding, templateScreenVersion,
                                                                                                        titleContainer, useThisTemplateBtn, userRating,
                                                                                                        videoPlayer, videoPlayerLayout);
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                            }
                                                                                            // Reached only when the sub binding was built but a
                                                                                            // later outer view (templateScreenVersion,
                                                                                            // useThisTemplateBtn, video_player or
                                                                                            // videoPlayerLayout) is missing. It leaves the
                                                                                            // labeled block for the outer throw.
                                                                                            break bindFailed;
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                            // Reached only when a view inside templatePreviewSub
                                                                            // is missing; missingSubId names the first one that
                                                                            // failed.
                                                                            String resourceName = templatePreviewSub.getResources()
                                                                                    .getResourceName(missingSubId);
                                                                            throw new NullPointerException("Missing required view with ID: "
                                                                                    .concat(resourceName));
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full "package:id/name" form, so a missing dote gives a
        // message ending in ":id/dote", preceded by the app package.
        String resourceName = rootView.getResources().getResourceName(missingId);
        // The exception leaves invoke, so it surfaces from the activity's first getBinding call in
        // onCreate.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
