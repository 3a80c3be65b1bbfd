/*
 * Builds one video player at a time for a PlayerView and plays a single URL through a source made
 * by MediaFactory. loadVideo replaces any existing player, attaches the new one to the view, sets
 * its volume and gives it the URL as its only media item. start and pause resume or halt that
 * player, and start rebuilds it from the remembered URL when none exists. The player field is
 * shared by every path here, and currentUrl is what lets a later start() recover after the player
 * was cleared. When the listener's y callback sees state 3, it launches PlayerReadyTask in the
 * owner's scope.
 */
package com.lanrovo.videoeditor.video;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import b7.e0_2;

import bb.f_2;

import c7.r_2;

import com.google.android.exoplayer2.ui.PlayerView;

import f0.g_2;

import gh.a_2;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

import k5.a1_2;
import k5.a2_2;
import k5.b1_2;
import k5.d0_2;
import k5.g2_2;
import k5.h2_2;
import k5.l0_2;
import k5.m1_2;
import k5.o1_2;
import k5.p1_2;

import l6.t0_2;

import media.MediaFactory;

import ph.h0_2;

import playback.PlayerReadyTask;

import ug.p_2;

import x6.n_2;

/**
 * Ties one player to the owner's lifecycle: ON_START runs start(), ON_STOP runs pause() and
 * ON_DESTROY tears the player down. The owner is held weakly, so each lifecycle access does
 * nothing once the reference has been cleared.
 */
public final class VideoProvider implements LifecycleObserver {
    public a_2<p_2> onReady;
    /**
     * Null until the first loadVideo call and again after onDestroy. Every method here copies it
     * to a local and checks for null first, so calls made in those windows do nothing to playback.
     */
    public a2_2 player;
    public final MediaFactory mediaFactory;
    public final Context context;
    public final WeakReference<LifecycleOwner> lifecycleOwner;
    public final PlayerView playerView;
    /**
     * Set by loadVideo before any player is built, and left in place by onDestroy, so start() can
     * rebuild a player for the same URL once player is null.
     */
    public String currentUrl;
    // Only the playback state change is handled; every other callback is ignored.
    public final p1_2.d_2 playerListener = new p1_2.d_2() {
        @Override
        public void y(boolean playWhenReady, int state) {
            // State 3: stop listening and run the ready task in the owner's lifecycle scope
            if (state == 3) {
                // These calls on the current player run before the owner lookup, so they happen
                // even when the owner is gone and the task below is skipped.
                a2_2 current = VideoProvider.this.player;
                if (current != null) {
                    current.c.a();
                    current.b.A(this);
                }
                VideoProvider provider = VideoProvider.this;
                LifecycleOwner owner = provider.lifecycleOwner.get();
                // If the owner has been collected, PlayerReadyTask is never created, so no ready
                // work runs for a screen that no longer exists.
                if (owner != null) {
                    f_2.A(g_2.b(owner), null, 0, new PlayerReadyTask(provider, null), 3, null);
                }
            }
        }

        @Override
        public void A(boolean value) {
        }

        @Override
        public void C(int value) {
        }

        @Override
        public void F(h2_2 value) {
        }

        @Override
        public void G(o1_2 value) {
        }

        @Override
        public void H(int value) {
        }

        @Override
        public void J(m1_2 value) {
        }

        @Override
        public void K(boolean value) {
        }

        @Override
        public void L() {
        }

        @Override
        public void M() {
        }

        @Override
        public void P(float value) {
        }

        @Override
        public void Q(int value) {
        }

        @Override
        public void R(boolean value, int other) {
        }

        @Override
        public void T(p1_2.b_2 value) {
        }

        @Override
        public void W(m1_2 value) {
        }

        @Override
        public void Y(a1_2 value, int other) {
        }

        @Override
        public void Z(g2_2 value, int other) {
        }

        @Override
        public void a0(boolean value) {
        }

        @Override
        public void b(c6.a_2 value) {
        }

        @Override
        public void b0(p1_2 value, p1_2.c_2 other) {
        }

        @Override
        public void c0(p1_2.e_2 value, p1_2.e_2 other, int reason) {
        }

        @Override
        public void d0(int value, int other) {
        }

        @Override
        public void i(boolean value) {
        }

        @Override
        public void k(List list) {
        }

        @Override
        public void k0(k5.p_2 value) {
        }

        @Override
        public void l0(t0_2 value, n_2 other) {
        }

        @Override
        public void m0(int value, boolean other) {
        }

        @Override
        public void n0(boolean value) {
        }

        @Override
        public void s(r_2 value) {
        }

        @Override
        public void x(int value) {
        }

        @Override
        public void z(b1_2 value) {
        }
    };

    public VideoProvider(MediaFactory mediaFactory, Context context, WeakReference<LifecycleOwner> lifecycleOwner, PlayerView playerView) {
        h0_2.e(mediaFactory, "mediaFactory");
        h0_2.e(lifecycleOwner, "lifecycleOwner");
        this.mediaFactory = mediaFactory;
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.playerView = playerView;

        // The provider registers only if the owner is still reachable at construction. If it was
        // already cleared, no lifecycle events arrive, and start, pause and onDestroy must be
        // called directly.
        LifecycleOwner owner = lifecycleOwner.get();
        if (owner != null){
            Lifecycle lifecycle = owner.getLifecycle();
            if (lifecycle != null){
                lifecycle.addObserver(this);
            }
        }
    }

    public final void pause(){
        // Both calls are guarded, so pausing before loadVideo or after onDestroy is a no-op.
        a2_2 player = this.player;
        if (player != null){
            player.A(playerListener);
        }
        a2_2 player2 = this.player;
        if (player2 != null){
            player2.i(false);
        }
    }

    public final void start(){
        // With no player but a remembered URL, a player is rebuilt through loadVideo with volume
        // 0f before it resumes. With neither, start does nothing, because player stays null.
        if (player == null){
            String url = this.currentUrl;
            if (url != null){
                loadVideo(url, 0f);
            }
        }
        a2_2 player = this.player;
        if (player != null){
            player.i(true);
        }
    }

    public final void loadVideo(String url, float volume) {
        h0_2.e(url, "url");
        // The URL is stored before the player is replaced, so start() retries the latest URL even
        // if a later step throws.
        this.currentUrl = url;

        Context context = this.context;
        k5.r_2.b_2 builder = new k5.r_2.b_2(context);
        // The builder's q flag is checked and then set to true before a player is made from it.
        // This builder is not used again.
        b7.a_2.d(!builder.q);
        builder.q = true;
        a2_2 previous = this.player;
        // An earlier player gets the same two calls that onDestroy makes before the field is
        // overwritten, so this provider holds at most one player.
        if (previous != null) {
            previous.A(playerListener);
            previous.a();
        }
        this.player = new a2_2(builder);

        a2_2 player1 = this.player;
        if (player1 != null){
            player1.c.a();
            l0_2 player = player1.b;
            player.L0();
            float clampedVolume = e0_2.h(volume, 0f, 1f);
            // When the value already equals b0, nothing further runs. Otherwise b0 is updated
            // first, because the C0 argument (A.g times b0) must read the new value.
            if (player.b0 != clampedVolume) {
                player.b0 = clampedVolume;
                player.C0(1, 2, Float.valueOf(player.A.g * player.b0));
                player.l.b(22, new d0_2(clampedVolume));
                player.l.a();
            }
        }


        // The view is pointed at the new player on every load, so it never keeps the player that
        // was just replaced.
        this.playerView.setPlayer(this.player);
        a2_2 player2 = this.player;
        if (player2 != null) {
            player2.K(2);
        }
        a2_2 player3 = this.player;
        if (player3 != null){
            MediaFactory factory = this.mediaFactory;
            factory.getClass();
            // The media item is built from url alone and wrapped in a one-element list, so the
            // player gets exactly one source per load.
            l6.h0_2 source = factory.sourceFactory.a(a1_2.d(url));

            player3.c.a();
            l0_2 land = player3.b;
            land.L0();
            land.L0();
            List<l6.h0_2> tracks = Collections.singletonList(source);
            land.L0();
            land.D0(tracks, true);
            land.b();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart(){
        start();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onPause(){
        pause();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy(){
        // The observer is removed first so that no later lifecycle event reaches this provider.
        // The player then gets the same calls as in loadVideo and the field is cleared, leaving
        // currentUrl for a later start().
        LifecycleOwner owner = this.lifecycleOwner.get();
        if (owner != null){
            Lifecycle lifecycle = owner.getLifecycle();
            if (lifecycle != null){
                lifecycle.removeObserver(this);
            }
        }
        a2_2 player1 = this.player;
        if (player1 != null){
            player1.A(playerListener);
        }
        a2_2 player = this.player;
        if (player != null){
            player.a();
        }
        this.player = null;
    }
}
