/*
 * Keeps one video player at a time for a PlayerView and ties it to a LifecycleOwner held through a
 * weak reference. loadVideo records the URL, tears down any earlier player, and builds a new one
 * with a clamped volume. It then attaches the new player to the view and the shared listener and
 * hands it a media source made from the URL by VideoFactory. ON_START runs play, ON_PAUSE runs
 * pause, and ON_DESTROY releases the player and unregisters. A null player field means nothing is
 * loaded, and play then rebuilds from the stored URL.
 */
package com.lanrovo.lanrovo.editor.video;

import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.exoplayer2.ui.PlayerView;

import ef.a_2;

import h4.c1_2;
import h4.e1_2;
import h4.f0_2;
import h4.n_2;
import h4.q0_2;
import h4.s0_2;
import h4.t0_2;

import i4.k_2;
import i4.t_2;
import i4.u_2;

import i5.a0_2;
import i5.i0_2;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import pc.f_2;

import playback.PlayerReadyCoroutine;
import playback.VideoFactory;

import u5.i_2;

import ue.q_2;

import z5.b0_2;

public final class VideoProvider implements LifecycleObserver {
    public final Context context;
    public a_2<q_2> pendingQueue;
    public c1_2 player;
    public final PlayerView playerView;
    public final t0_2.a_2 playerListener;
    /**
     * Last URL given to loadVideo; play uses it to rebuild a player when none exists.
     */
    public String url;
    public final VideoFactory videoFactory;
    /**
     * Held weakly so this provider does not keep the owner alive. Every use checks get() for null
     * and skips the lifecycle work if the owner is gone.
     */
    public final WeakReference<LifecycleOwner> lifecycleOwner;

    public VideoProvider(VideoFactory videoFactory, Context context, WeakReference<LifecycleOwner> lifecycleOwner, PlayerView playerView) {
        Intrinsics.checkNotNullParameter(videoFactory, "videoFactory");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        this.videoFactory = videoFactory;
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.playerView = playerView;
        // Every callback except e forwards to the matching static helper in s0_2 with the same
        // arguments; only e has behaviour of its own.
        this.playerListener = new t0_2.a_2() {
            @Override // h4.t0_2.a_2
            public void D(q0_2 parameters) {
                s0_2.i(this, parameters);
            }

            @Override // h4.t0_2.a_2
            public void E(int value) {
                s0_2.j(this, value);
            }

            @Override // h4.t0_2.a_2
            public void F(boolean flag, int value) {
                s0_2.h(this, flag, value);
            }

            @Override // h4.t0_2.a_2
            public void O(boolean flag) {
                s0_2.q(this, flag);
            }

            @Override // h4.t0_2.a_2
            public void P(n_2 error) {
                s0_2.l(this, error);
            }

            @Override // h4.t0_2.a_2
            public void Q(e1_2 timeline, int value) {
                s0_2.s(this, timeline, value);
            }

            @Override // h4.t0_2.a_2
            public void R(boolean flag) {
                s0_2.b(this, flag);
            }

            @Override // h4.t0_2.a_2
            public void U(boolean flag) {
                s0_2.c(this, flag);
            }

            @Override // h4.t0_2.a_2
            public void X(boolean flag) {
                s0_2.e(this, flag);
            }

            @Override // h4.t0_2.a_2
            public void c() {
                s0_2.p(this);
            }

            @Override // h4.t0_2.a_2
            public void d(int value) {
                s0_2.k(this, value);
            }

            @Override // h4.t0_2.a_2
            public void h(boolean flag) {
                s0_2.f(this, flag);
            }

            @Override // h4.t0_2.a_2
            public void i(int value) {
                s0_2.n(this, value);
            }

            @Override // h4.t0_2.a_2
            public void l(List list) {
                s0_2.r(this, list);
            }

            @Override // h4.t0_2.a_2
            public void o(int value) {
                s0_2.o(this, value);
            }

            @Override // h4.t0_2.a_2
            public void q(t0_2 eventPlayer, t0_2.b_2 events) {
                s0_2.a(this, eventPlayer, events);
            }

            @Override // h4.t0_2.a_2
            public void t(boolean flag) {
                s0_2.d(this, flag);
            }

            @Override // h4.t0_2.a_2
            public void u(f0_2 mediaItem, int value) {
                s0_2.g(this, mediaItem, value);
            }

            @Override // h4.t0_2.a_2
            public void w(i0_2 trackGroups, i_2 trackSelections) {
                s0_2.u(this, trackGroups, trackSelections);
            }

            @Override // h4.t0_2.a_2
            public void z(e1_2 timeline, Object manifest, int value) {
                s0_2.t(this, timeline, manifest, value);
            }

            @Override // h4.t0_2.a_2
            public void e(boolean playWhenReady, int playbackState) {
                // Reacts only when playbackState is 3. The listener first passes itself to
                // player.c.s, the same call the other methods make with this listener. It then
                // starts PlayerReadyCoroutine for this provider through the owner's lifecycle. If
                // the owner has already been collected, nothing is launched.
                if (playbackState == 3) {
                    c1_2 currentPlayer = VideoProvider.this.player;
                    if (currentPlayer != null) {
                        currentPlayer.c.s(this);
                    }
                    VideoProvider videoProvider = VideoProvider.this;
                    LifecycleOwner lifecycleOwner2 = videoProvider.lifecycleOwner.get();
                    if (lifecycleOwner2 != null) {
                        f_2.r(e.a_2.k(lifecycleOwner2), null, null, new PlayerReadyCoroutine(videoProvider, null), 3, null);
                    }
                }
            }
        };
        // The observer is registered only if the owner is still reachable at construction;
        // otherwise none of the lifecycle callbacks below will fire.
        LifecycleOwner owner = lifecycleOwner.get();
        if (owner != null) {
            Lifecycle lifecycle = owner.getLifecycle();
            if (lifecycle != null) {
                lifecycle.addObserver(this);
            }
        }
    }

    public final void pause() {
        // The listener goes to c.s before f(false) is called, the same order loadVideo and
        // onDestroy use before their own teardown.
        c1_2 exoPlayer = this.player;
        if (exoPlayer != null) {
            exoPlayer.c.s(this.playerListener);
        }
        c1_2 exoPlayer2 = this.player;
        if (exoPlayer2 != null) {
            exoPlayer2.f(false);
        }
    }

    public final void play() {
        String str;
        // With no player but a known URL, this reloads at volume 0.0f and then passes true to f.
        // For example, after onDestroy clears player, a direct call rebuilds from url with zero
        // volume. If url is still null and no player exists, nothing happens.
        if (this.player == null && (str = this.url) != null) {
            loadVideo(str, 0.0f);
        }
        c1_2 exoPlayer = this.player;
        if (exoPlayer != null) {
            exoPlayer.f(true);
        }
    }

    public final void loadVideo(String url, float volume) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
        // The earlier player gets the listener call and a() before the field is overwritten, so
        // only the newest player stays referenced here.
        c1_2 previousPlayer = this.player;
        if (previousPlayer != null) {
            previousPlayer.c.s(this.playerListener);
            previousPlayer.a();
        }
        c1_2.b_2 builder = new c1_2.b_2(this.context);
        c1_2 newPlayer = builder.a();
        this.player = newPlayer;
        newPlayer.g0();
        // Apply the volume, clamped to [0, 1]
        float clampedVolume = b0_2.g(volume, 0.0f, 1.0f);
        // The block is skipped when the new player's A already equals the clamped volume.
        // Otherwise A is updated and V receives l.g times the volume. An event is stored and
        // dispatched under key 1019, and each entry of f is notified through d. For example, a
        // volume of 1.5f clamps to 1.0f and -0.2f clamps to 0.0f.
        if (newPlayer.A != clampedVolume) {
            newPlayer.A = clampedVolume;
            newPlayer.V(1, 2, Float.valueOf(newPlayer.l.g * clampedVolume));
            t_2 analytics = newPlayer.j;
            u_2.a_2 eventTime = analytics.d0();
            k_2 volumeEvent = new k_2(eventTime, clampedVolume);
            analytics.u.put(1019, eventTime);
            z5.n_2 listeners = analytics.v;
            listeners.b(1019, volumeEvent);
            listeners.a();
            for (j4.f_2 audioListener : newPlayer.f) {
                audioListener.d();
            }
        }
        // The view is pointed at the new player; any previous player was already passed to a()
        // above.
        this.playerView.setPlayer(this.player);
        c1_2 exoPlayer = this.player;
        if (exoPlayer != null) {
            // Added before the media is set, so the listener sees the player reach the ready state.
            exoPlayer.addListener(this.playerListener);
            exoPlayer.v(2);
        }
        c1_2 exoPlayer2 = this.player;
        // The URL is parsed into a Uri, set as b on a media item built by f0_2.c_2, turned into a
        // media source by the factory's mediaSourceFactory, and handed to T.
        if (exoPlayer2 != null) {
            VideoFactory factory = this.videoFactory;
            Objects.requireNonNull(factory);
            Intrinsics.checkNotNullParameter(url, "url");
            a0_2.b_2 mediaSourceFactory = factory.mediaSourceFactory;
            Uri uri = Uri.parse(url);
            Objects.requireNonNull(mediaSourceFactory);
            f0_2.c_2 mediaItemBuilder = new f0_2.c_2();
            mediaItemBuilder.b = uri;
            exoPlayer2.T(mediaSourceFactory.a(mediaItemBuilder.a()));
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        LifecycleOwner owner = this.lifecycleOwner.get();
        if (owner != null) {
            Lifecycle lifecycle = owner.getLifecycle();
            // The cast requires the owner's Lifecycle to be a LifecycleRegistry; any other
            // implementation throws ClassCastException here. Unregistering first stops further
            // lifecycle callbacks from reaching this provider.
            if (lifecycle != null) {
                ((LifecycleRegistry) lifecycle).removeObserver(this);
            }
        }
        c1_2 exoPlayer = this.player;
        if (exoPlayer != null) {
            exoPlayer.c.s(this.playerListener);
        }
        c1_2 exoPlayer2 = this.player;
        if (exoPlayer2 != null) {
            exoPlayer2.a();
        }
        // Clearing the field lets a later play call rebuild from url, and makes pause or a
        // repeated onDestroy skip the player steps.
        this.player = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void onPause() {
        pause();
    }

    /**
     * If loadVideo has never run, url is null and play does nothing here.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        play();
    }
}
