/*
 * Builds the view binding for the my-videos preview screen. It inflates the layout with the
 * activity's LayoutInflater, finds the two required children and wraps them with the root
 * ConstraintLayout. The activity keeps this function in an unsynchronized Lazy, so inflation runs
 * on the first binding access.
 */
package com.lanrovo.lanrovo.myvideos.view;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.lanrovo.jalvomex.R;
import com.wang.avi.AVLoadingIndicatorView;

import databinding.ActivityMyVideosPreviewBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BindingInflater extends Lambda implements Function0 {
    public final f.e_2 activity;

    public BindingInflater(f.e_2 activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        LayoutInflater layoutInflater = this.activity.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        // The layout is inflated with no parent and attachToRoot false, so the caller must set the
        // returned root as content itself.
        View view = layoutInflater.inflate(R.layout.activity_my_videos_preview, null, false);

        // missingId records which lookup is in progress, so the exception below names the first
        // absent child. For example, if the progress bar is found but the player is not, the
        // message names videoPlayerMyVideos.
        int missingId = R.id.progressBarMyVideosPlayer;
        AVLoadingIndicatorView progressBar = (AVLoadingIndicatorView) ViewBindings.findChildViewById(view, R.id.progressBarMyVideosPlayer);
        if (progressBar != null) {
            missingId = R.id.videoPlayerMyVideos;
            PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(view, R.id.videoPlayerMyVideos);
            if (playerView != null) {
                return new ActivityMyVideosPreviewBinding((ConstraintLayout) view, progressBar, playerView);
            }
        }

        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
