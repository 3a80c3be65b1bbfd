/*
 * Plays one video whose URL comes from the launching intent, and hides the system bars when the
 * screen is in landscape. onCreate inflates the binding, creates the player, restores any saved
 * position, builds an extractor media source from the URL and starts playback; a listener is
 * handed the progress bar. onSaveInstanceState stores the position under the key that onCreate
 * reads, so recreation such as rotation resumes from that point. Playback stops in onPause, and
 * the player is released on back press and in onDestroy.
 */
package com.lanrovo.lanrovo.myvideos.view;

import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import analytics.Analytics;

import base.BaseActivity;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.lanrovo.lanrovo.review.AppReviewRequirement;
import com.wang.avi.R;

import databinding.ActivityMyVideosPreviewBinding;

import h4.o_2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import player.ProgressBarPlayerListener;

public final class MyVideosPreviewActivity extends BaseActivity {

    /**
     * The binding is lazy and unsynchronized; the first getValue, in onCreate, inflates the
     * layout.
     */
    public final Lazy<ActivityMyVideosPreviewBinding> binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new BindingInflater(this));
    public final Lazy<Analytics> analytics = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new AnalyticsProvider(this, null, null));

    public SimpleExoPlayer exoPlayer;
    /**
     * Position in milliseconds to seek to at start. It stays 0 on a fresh launch and is read from
     * the saved bundle after recreation.
     */
    public long playbackPosition;


    @Override
    public void onBackPressed() {
        BackPressHandler.handleBackPress();
        exoPlayer.release();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This must run before the player is attached, because this first access is what inflates
        // the view tree that holds the PlayerView.
        setContentView(binding.getValue().getRoot());

        exoPlayer = o_2.a(this);
        getBinding().videoPlayerMyVideos.setPlayer(exoPlayer);

        if (bundle != null) {
            playbackPosition = bundle.getLong("my_videos_video_position_key");
        }

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            View view = getWindow().getDecorView();
            view.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE |
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_FULLSCREEN);
        }

        // If the extra is absent, String.valueOf yields the text "null", and that text is then
        // parsed as the URI.
        String mediaUrl = String.valueOf(getIntent().getStringExtra("my_videos_video_url_key"));
        getBinding().progressBarMyVideosPlayer.smoothToShow();

        ExtractorMediaSource mediaSource = new ExtractorMediaSource.Factory(
                new DefaultDataSourceFactory(this,
                        Util.getUserAgent(this, getString(R.string.app_name)))
        ).createMediaSource(MediaItem.fromUri(Uri.parse(mediaUrl)));

        exoPlayer.T(mediaSource);
        exoPlayer.setPlayWhenReady(true);
        // The seek comes after the source is set. On a fresh start it seeks to 0.
        exoPlayer.seekTo(playbackPosition);
        Analytics.trackEvent(analytics.getValue(), AppReviewRequirement.HasPreviewed, false, 2);

        exoPlayer.addListener(new ProgressBarPlayerListener(getBinding().progressBarMyVideosPlayer));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback is only paused here.
        exoPlayer.setPlayWhenReady(false);
        exoPlayer.o();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        exoPlayer.release();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This uses the same key as onCreate, so the two strings must stay identical or the
        // restore silently yields 0.
        outState.putLong("my_videos_video_position_key", exoPlayer.getCurrentPosition());
    }

    public final ActivityMyVideosPreviewBinding getBinding() {
        return binding.getValue();
    }

}
