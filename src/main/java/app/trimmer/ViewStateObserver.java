/*
 * Player state listener whose kind selects both the target's type and the reaction to the integer
 * state passed to r0. Kind 0 acts for a VideoPlayerObserver on state 3, and kind 1 shows or hides
 * a loading indicator on states 2 and 3. The last two kinds act for two different
 * MusicLibraryFragment classes on state 4, passing this observer to J on their player.
 */
package app.trimmer;

import app.playback.events.v0_2;

import androidx.lifecycle.d0_2;
import androidx.lifecycle.e1_2;

import app.api.ApiErrorParser;
import app.dispatch.SuspendWorker;
import app.musiclibrary.MusicItem;

import com.lanrovo.videoeditor.ui.music.addmusic.MusicLibraryFragment;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import k7.c1_2;

import lk0.a0_2;

import app.stock.q1_2;

public final class ViewStateObserver implements v0_2 {
    public final int kind;
    /**
     * Its runtime type must match kind, since each branch casts it and a mismatch throws
     * ClassCastException.
     */
    public final Object target;

    public ViewStateObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void r0(int state, boolean flag) {
        switch (this.kind) {
            case 0:
                VideoPlayerObserver playerObserver = (VideoPlayerObserver) this.target;
                // This kind ignores every state other than 3.
                if (state == 3) {
                    c1_2 player = playerObserver.player;
                    // A missing player is skipped, but the lifecycle step below still runs.
                    if (player != null) {
                        player.J(this);
                    }
                    d0_2 lifecycleOwner = (d0_2) playerObserver.lifecycleOwner.get();
                    // lifecycleOwner is read through get(), so once that yields null no
                    // SuspendWorker is handed to a0_2.A.
                    if (lifecycleOwner != null) {
                        a0_2.A(e1_2.h(lifecycleOwner), null, null, new SuspendWorker(playerObserver, null, 11), 3);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                AVLoadingIndicatorView view = (AVLoadingIndicatorView) this.target;
                // State 2 shows the indicator, state 3 hides it, and any other state leaves it as
                // it is.
                if (state != 2) {
                    if (state == 3) {
                        view.smoothToHide();
                        return;
                    }
                    return;
                }
                view.smoothToShow();
                return;
            case 2:
                MusicLibraryFragment musicLibraryFragment = (MusicLibraryFragment) this.target;
                // State 3 only passes "STATE_READY" to gn0.d_2.a.b; the state 4 test below cannot
                // also match.
                if (state == 3) {
                    gn0.d_2.a.b("STATE_READY");
                }
                // On state 4 the observer is given to the player's J, and the player view model is
                // released.
                if (state == 4) {
                    bk0.l[] properties = MusicLibraryFragment.PROPERTIES;
                    musicLibraryFragment.getExoPlayer().J(this);
                    musicLibraryFragment.getPlayerViewModel().release();
                    return;
                }
                return;
            default:
                com.lanrovo.musiclibrary.library.MusicLibraryFragment musicLibraryFragment2 = (com.lanrovo.musiclibrary.library.MusicLibraryFragment) this.target;
                // Only state 4 acts here: it rewrites every item of the music state flow and
                // publishes the new list in a single m call.
                if (state == 4) {
                    musicLibraryFragment2.getPlayer().J(this);
                    q1_2 mutableStateFlow = musicLibraryFragment2.getMusicViewModel().stateFlow;
                    List<MusicItem> list = (List) mutableStateFlow.getValue();
                    ArrayList mutableList = gj0.n_2.S0(list);
                    int i = 0;
                    for (Object obj : list) {
                        int i2 = i + 1;
                        // The index can go negative only after int overflow; either
                        // throwCountOverflow or the throw null that follows ends the loop.
                        if (i < 0) {
                            ApiErrorParser.throwCountOverflow();
                            throw null;
                        }
                        MusicItem musicItem = (MusicItem) obj;
                        int i3 = i;
                        List list2 = list;
                        // Each position gets a copy of its own item made by copy$default with the
                        // same fixed arguments, so size and order stay as they were; an empty list
                        // publishes an empty list.
                        mutableList.set(i3, MusicItem.copy$default((MusicItem) list2.get(i3), false, false, 0, null, 25));
                        list = list2;
                        i = i2;
                    }
                    // Pushes the rewritten list through m with a null first argument, once after
                    // the loop.
                    mutableStateFlow.m(null, mutableList);
                    return;
                }
                return;
        }
    }
}
