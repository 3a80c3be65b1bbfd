/*
 * Builds, drives and disposes of one media player for a single video URL shown in a PlayerView.
 * loadVideo tears down any previous player and builds a new one, then sets its volume, attaches it
 * to the view and the event listener, and prepares a media source made from the URL. play and
 * pause toggle playback, and onDestroy releases the player. The last URL is kept, so play can
 * rebuild a player once the field is null, and lifecycle callbacks reach this object only while it
 * is registered as an observer of the owner.
 */
package com.lanrovo.videoeditor.ui.video;

import playback.VolumeChangedEvent;
import playback.PlayerCore;
import playback.VideoPlayer;

import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.media3.ui.PlayerView;

import events.PlayerEventListener;

import callbacks.PlaybackCallback;

import sources.VideoSource;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

import builders.PlayerBuilder;

import checks.NullChecks;

import media.MediaFactory;

import mediaitem.ClippingBuilder;
import mediaitem.ClippingSettings;
import mediaitem.DrmBuilder;
import mediaitem.DrmSettings;
import mediaitem.EntryMetadata;
import mediaitem.LiveSettings;
import mediaitem.MediaEntry;
import mediaitem.PlaybackSettings;
import mediaitem.RequestSettings;

import lists.ArrayBackedList;
import lists.FixedList;
import lists.ListCursor;

import util.Numbers;

/**
 * Owns a single VideoPlayer shown in playerView and follows the owner's lifecycle: start plays,
 * stop pauses, destroy releases. The owner is held weakly.
 */
public final class VideoProvider implements LifecycleObserver {

    public final MediaFactory mediaFactory;
    public final Context context;
    public final WeakReference<LifecycleOwner> lifecycleOwner;
    public final PlayerView playerView;
    public String url;
    public VideoPlayer player;
    public final PlayerEventListener eventListener;
    public PlaybackCallback playerListener;

    public VideoProvider(MediaFactory mediaFactory,
                         Context context,
                         WeakReference<LifecycleOwner> lifecycleOwner,
                         PlayerView playerView) {
        NullChecks.checkParameter(mediaFactory, "mediaFactory");
        NullChecks.checkParameter(lifecycleOwner, "lifecycleOwner");
        this.mediaFactory = mediaFactory;
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.playerView = playerView;
        this.eventListener = new PlayerEventListener(3, this);
        // The owner may already be collected; in that case no observer is registered and lifecycle
        // events never call back into this object.
        LifecycleOwner lifecycleOwner2 = lifecycleOwner.get();
        Lifecycle lifeCycle = lifecycleOwner2 != null ? lifecycleOwner2.getLifecycle() : null;
        if (lifeCycle != null) lifeCycle.addObserver(this);
    }

    public final void pause() {
        // eventListener is detached before playback stops, and only loadVideo attaches it again,
        // so a later play on the same player runs without it.
        if (player != null)
            player.removeListener(this.eventListener);
        if (player != null)
            player.setPlayWhenReady(false);
    }

    public final void play() {
        // A player is rebuilt only when none exists and a URL was loaded before; the rebuilt
        // player starts at volume 0.0f, not at the earlier volume.
        if (player == null && url != null) {
            String url2 = url;
            loadVideo(url2, 0.0f);
        }
        if (player != null)
            player.setPlayWhenReady(true);
    }

    public final void loadVideo(String url, float volume) {
        NullChecks.checkParameter(url, "url");
        this.url = url;
        // The old player is released before a new one is built, so at most one player is held at a
        // time.
        if (this.player != null) {
            this.player.removeListener(this.eventListener);
            this.player.release();
        }
        PlayerBuilder renderersFactory = new PlayerBuilder(this.context);
        VideoPlayer newPlayer = renderersFactory.build();
        this.player = newPlayer;
        newPlayer.awaitConstruction();
        PlayerCore impl = newPlayer.core;
        impl.checkThread();
        // Volume is kept between 0 and 1, so 1.5f becomes 1.0f and -0.2f becomes 0.0f; the core is
        // updated and notified only when the clamped value differs from its current one.
        float clamped = Numbers.clamp(volume, 0.0f, 1.0f);
        if (impl.volume != clamped) {
            impl.volume = clamped;
            impl.sendRendererMessage(1, impl.audioFocus.volumeMultiplier * clamped, 2);
            VolumeChangedEvent event = new VolumeChangedEvent(clamped);
            impl.listeners.sendEvent(22, event);
        }
        this.playerView.setPlayer(this.player);
        // Added before the media is set, so the listener sees the player reach the ready state.
        this.player.addListener(this.eventListener);
        VideoPlayer player2 = this.player;
        if (player2 != null)
            player2.setRepeatMode(2);
        VideoPlayer player4 = this.player;
        if (player4 != null) {
            MediaFactory factory = this.mediaFactory;
            factory.getClass();

            ClippingBuilder defaultMediaItemConverter = new ClippingBuilder();
            DrmBuilder spc = new DrmBuilder(0);
            List list = Collections.emptyList();
            ListCursor repr = FixedList.EMPTY_CURSOR;
            ArrayBackedList tracks = ArrayBackedList.EMPTY;
            RequestSettings meta = RequestSettings.EMPTY;
            Uri url1 = Uri.parse(url);

            DrmSettings noDrm = null;

            com.facebook.imagepipeline.nativecode.c_2.g(spc.licenseUri == null || spc.scheme != null);

            PlaybackSettings fold = null;

            // The playback settings carry DRM settings only when a scheme was set on the DRM
            // builder.
            if (url1 != null) {
                fold = new PlaybackSettings(url1, null, spc.scheme != null ? new DrmSettings(spc) : noDrm, null, list, null, tracks, null, -9223372036854775807L);
            }

            MediaEntry build = new MediaEntry("", new ClippingSettings(defaultMediaItemConverter), fold, new LiveSettings(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L, -3.4028235E38f, -3.4028235E38f), EntryMetadata.EMPTY, meta);

            // The source is handed to the core before prepare, so preparation works on this URL's
            // media.
            VideoSource source = factory.sourceFactory.createSource(build);
            player4.awaitConstruction();
            PlayerCore core = player4.core;
            core.checkThread();
            core.setMediaSource(source);
            core.prepare();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        play();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onPause() {
        pause();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        // Stops observing, detaches the listener and releases the player, then clears the field,
        // so play would build a fresh player from url instead of using the released one.
        LifecycleOwner lifecycle = lifecycleOwner.get();
        Lifecycle lifecycle2 = lifecycle != null ? lifecycle.getLifecycle() : null;
        if (lifecycle2 != null) lifecycle2.removeObserver(this);
        if (player != null)
            player.removeListener(this.eventListener);
        if (player != null)
            player.release();
        player = null;
    }
}
