/*
 * Runs a template preview screen: a video player view, a version list inside a sub-layout, and
 * loading indicators, all reached through the binding getter. onCreate attaches the player to its
 * view and progress bar, sets up the version list and click listeners, and starts observing the
 * preview view model's template data. observeVideo adds observers to video LiveData keyed by
 * videoId and to the shared VideoStore data. Lifecycle callbacks call pausePlayer on pause and
 * stop, call the player's a() on back and destroy, and save videoId, versionName, templateId and
 * the player's e() value across recreation.
 */
package com.lanrovo.templates.ui.ui;

import ai.k_2;

import android.os.Bundle;
import android.transition.Transition;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.v1_2;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import bindings.ViewBindingHolder;

import callbacks.VideoCallback;

import clicks.PreviewClickListener;

import com.lanrovo.jalvomex.R;
import com.wang.avi.AVLoadingIndicatorView;

import databinding.ActivityTemplatePreviewBinding;

import g2.i0_2;
import g2.q_2;

import inflaters.BindingInflater;

import injection.InjectInitializer;

import kotlinbase.Lazy;
import kotlinbase.LazyThreadSafetyMode;

import kotlinjvm.Intrinsics;

import lt.j1_2;
import lt.q1_2;

import observers.FunctionObserver;

import p7.l_2;

import playback.PlayerLoadingBinder;

import preview.TemplatePreviewViewModel;

import producers.ViewModelArgsProducer;

import selection.VersionSelectionListener;

import versions.ChooseVersionAdapter;

import videos.VideoLiveData;
import videos.VideoStore;

import viewmodels.ViewModelInitializer;

import watchers.VideoObserver;

public final class TemplatePreviewActivity extends BaseActivity implements VersionSelectionListener {
    public static final int DEFAULT_VERSION_INDEX = 0;
    /**
     * Created in onCreate from this activity and set on the sub-layout's RecyclerView.
     */
    public ChooseVersionAdapter chooseVersionAdapter;
    public boolean isPlaying;
    /**
     * Assigned in onCreate; every method that reads it throws through Intrinsics while it is still
     * null, so none of them may run before onCreate.
     */
    public i0_2 exoPlayer;
    public PlayerView playerView;
    /**
     * Holds the templatePreviewSub binding; its primaryView is used as a ConstraintLayout and its
     * secondaryView as the version RecyclerView.
     */
    public ViewBindingHolder bindingSub;
    public long videoPosition;
    public int templateId;

    /**
     * Parsed as a long in observeVideo and saved under "videoId_key"; the empty default is not a
     * number.
     */
    public String videoId = "";
    public String versionName = "";

    /**
     * The three lazies here use NONE mode and the four below use SYNCHRONIZED; viewModel supplies
     * templateLiveData and is also read in observeVideo and onDestroy.
     */
    public final Lazy viewModel = l_2.B(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, null, new ViewModelArgsProducer(18, this), null, 4));
    public final Lazy activityViewModel = l_2.B(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, null, null, null, 5));
    public final Lazy binding$delegate = l_2.B(LazyThreadSafetyMode.NONE, new BindingInflater(this, 10));

    public final Lazy editorViewModel$delegate = l_2.B(LazyThreadSafetyMode.SYNCHRONIZED, new InjectInitializer(this, null, 20));
    public final Lazy exportViewModel$delegate = l_2.B(LazyThreadSafetyMode.SYNCHRONIZED, new InjectInitializer(this, null, 21));
    public final Lazy cacheViewModel$delegate = l_2.B(LazyThreadSafetyMode.SYNCHRONIZED, new InjectInitializer(this, null, 22));
    public final Lazy downloadViewModel$delegate = l_2.B(LazyThreadSafetyMode.SYNCHRONIZED, new InjectInitializer(this, null, 23));

    /**
     * Resolves binding$delegate, so the first call runs BindingInflater; onCreate makes that call
     * before setContentView.
     */
    public final ActivityTemplatePreviewBinding getBinding() {
        return (ActivityTemplatePreviewBinding) binding$delegate.getValue();
    }

    /**
     * progressBackground and loader are null-checked because the binding can hold null for them,
     * unlike the views onCreate uses directly; 8 is View.GONE.
     */
    public final void hideProgress() {
        View progressBackground = getBinding().progressBackground;
        if (progressBackground != null) {
            progressBackground.setVisibility(8);
        }

        AVLoadingIndicatorView loader = getBinding().loader;
        if (loader != null) {
            loader.smoothToHide();
        }
    }

    public final void observeVideo() {
        // Only the literal text "null" skips the per-id load; any other value must be decimal
        // digits, since the default empty string or other text makes Long.parseLong throw
        // NumberFormatException.
        if (!Intrinsics.areEqual(videoId, "null")) {
            TemplatePreviewViewModel previewViewModel = (TemplatePreviewViewModel) viewModel.getValue();
            long parseLong = Long.parseLong(videoId);
            // getValue() above creates the view model on first use; the getClass() result is
            // discarded, and the load below goes through VideoStore directly.
            previewViewModel.getClass();
            MutableLiveData currentVideoData = VideoStore.videoData;
            // loadJob is a static field on VideoStore, so this replaces whatever job was stored
            // before; onDestroy later hands the stored job b(null).
            VideoStore.loadJob = new j1_2(null);
            LiveData videoResult = new VideoLiveData(parseLong);
            // With this activity as lifecycle owner, LiveData drops the observer once the activity
            // is destroyed.
            videoResult.observe(this, new FunctionObserver(20, new VideoCallback(16, this)));
        }
        // Registered whether or not an id was parsed; each call of observeVideo adds one more
        // observer on the shared videoData.
        VideoStore.videoData.observe(this, new VideoObserver(1, this));
    }

    /**
     * Called from both onPause and onStop, so it runs twice when the activity stops and must
     * tolerate repeated calls.
     */
    public final void pausePlayer() {
        i0_2 player = exoPlayer;
        if (player == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
            throw null;
        }
        player.r(false);
        i0_2 currentPlayer = exoPlayer;
        if (currentPlayer != null) {
            currentPlayer.w();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
            throw null;
        }
    }

    public final void hideVersionChooser() {
        ViewBindingHolder subBinding = bindingSub;
        if (subBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bindingSub");
            throw null;
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) subBinding.primaryView;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "chooseTemplVersionLayout");

        // The godown animation starts and the layout is set GONE at once; chooserOverlay is hidden
        // as well, and a GONE view receives no clicks.
        constraintLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.godown));
        constraintLayout.setVisibility(8);

        getBinding().chooserOverlay.setVisibility(8);
    }

    @Override
    public void onBackPressed() {
        // The superclass handles back first, then the player's a() is called; onDestroy calls a()
        // too.
        super.onBackPressed();
        i0_2 player = exoPlayer;
        if (player != null) {
            player.a();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
            throw null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Window window = getWindow();

        // Built before super.onCreate and setContentView so the window already has its enter
        // transition when content first appears.
        Transition slideTransition = new k_2(true);
        slideTransition.addTarget(R.id.root);
        slideTransition.setDuration(300);

        window.setEnterTransition(slideTransition);

        super.onCreate(savedInstanceState);
        // The binding is inflated here on first use and its root becomes the content view.
        setContentView(getBinding().root);

        PlayerView view = getBinding().videoPlayer;
        Intrinsics.checkNotNullExpressionValue(view, "videoPlayer");
        this.playerView = view;

        // exoPlayer is assigned before any of the null-checked reads below; the player is then set
        // on playerView and, at the end, on the progress bar.
        exoPlayer = new q_2(this).a();
        exoPlayer.r(true);

        PlayerView playerView = this.playerView;
        if (playerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerView");
            throw null;
        }
        i0_2 player = exoPlayer;
        if (player == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
            throw null;
        }
        playerView.setPlayer(player);

        ViewBindingHolder previewSub = getBinding().templatePreviewSub;
        Intrinsics.checkNotNullExpressionValue(previewSub, "templatePreviewSub");
        this.bindingSub = previewSub;

        // The adapter and a vertical LinearLayoutManager go on the sub-layout's secondaryView,
        // cast to RecyclerView.
        chooseVersionAdapter = new ChooseVersionAdapter(this);
        ViewBindingHolder subBinding = bindingSub;
        if (subBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bindingSub");
            throw null;
        }
        ((RecyclerView) subBinding.secondaryView).setLayoutManager(new LinearLayoutManager(this));
        ViewBindingHolder listBinding = bindingSub;
        if (listBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bindingSub");
            throw null;
        }
        RecyclerView recyclerView = (RecyclerView) listBinding.secondaryView;
        ChooseVersionAdapter adapter = chooseVersionAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("chooseVersionAdapter");
            throw null;
        }
        recyclerView.setAdapter(adapter);

        // Immersive fullscreen in landscape
        int value = getResources().getConfiguration().orientation;
        // Orientation value 2 is Configuration.ORIENTATION_LANDSCAPE; in portrait the system UI is
        // left as it is.
        if (value == 2) {
            View it = getWindow().getDecorView();
            Intrinsics.checkNotNullExpressionValue(it, "getDecorView(...)");
            it.setSystemUiVisibility(3846);
        }

        // The three listeners share PreviewClickListener and differ only by the int passed (2, 0
        // and 1); templateChooserBackground alone may be null in the binding, so it alone is
        // checked.
        getBinding().versionButton.setOnClickListener(new PreviewClickListener(this, 2));
        getBinding().chooserOverlay.setOnClickListener(new PreviewClickListener(this, 0));

        View templateChooserBackground = getBinding().templateChooserBackground;
        if (templateChooserBackground != null) {
            templateChooserBackground.setOnClickListener(new PreviewClickListener(this, 1));
        }

        ((TemplatePreviewViewModel) viewModel.getValue()).templateLiveData.observe(this, new FunctionObserver(20, new v1_2(this, 14, savedInstanceState)));

        i0_2 loadingPlayer = exoPlayer;
        if (loadingPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
            throw null;
        }
        AVLoadingIndicatorView progressBar = getBinding().previewVideoProgressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "previewVideoProgressBar");
        // Comes last so the player exists; previewVideoProgressBar is a separate view from the
        // loader that hideProgress hides.
        PlayerLoadingBinder.bind(loadingPlayer, progressBar);
    }

    @Override
    public void onDestroy() {
        // Calls a() on the player, then hands b(null) to whatever job VideoStore.loadJob holds;
        // the null check covers loadJob never having been set.
        super.onDestroy();
        i0_2 player = exoPlayer;
        if (player != null) {
            player.a();
            ((TemplatePreviewViewModel) viewModel.getValue()).getClass();
            q1_2 job = VideoStore.loadJob;
            if (job != null) {
                job.b(null);
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
            throw null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pausePlayer();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        // Four values are saved under fixed keys, and anything reading the restored Bundle must
        // use the same strings; the position value comes from the player's e().
        outState.putString("videoId_key", videoId);
        outState.putString("version_name_key", versionName);
        outState.putInt("templateId_key", templateId);
        i0_2 player = exoPlayer;
        if (player != null) {
            outState.putLong("video_position_key", player.e());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
            throw null;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Repeats the pausePlayer call that onPause already made.
        pausePlayer();
    }
}
