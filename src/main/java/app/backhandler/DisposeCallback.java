/*
 * dispose switches on kind, with cases 0 to 20 and a default branch for any other value. target is
 * the holder of a registration and argument is what was registered, each cast to the type its kind
 * expects, so a mismatched pair throws ClassCastException. Most branches remove a listener,
 * observer or entry. Kind 5 instead decrements a shared counter and tears down only at zero, kind
 * 6 also releases the player, and kind 13 iterates a list.
 */
package app.backhandler;

import android.content.Context;
import android.view.View;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.a0_2;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import app.music.reference.LifecycleObserverAdapter;
import app.playback.PlaybackEventListener;
import app.player2.PlayerLifecycleObserver;
import app.player2.PlayerStateListener;

import app.compose5.x2_2;

import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

import k3.k0_2;
import k3.l0_2;

import kotlin.jvm.functions.Function1;

import app.lazylist.anim.e1_2;

import q5.f0_2;
import q5.o0_2;

import app.editor5.u1_2;

import app.runtime.p2_2;
import app.runtime.u0_2;

import app.player5.e0_2;
import app.player5.g0_2;
import app.player5.k1;
import app.player5.l1;
import app.player5.o1_2;
import app.player5.q1_2;

/*
 * Undoes what an effect registered; kind selects the resource to release.
 */
public final class DisposeCallback implements DisposableEffectResult {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DisposeCallback(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void dispose() {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            // Kinds 0 and 1 both hand the handler back to the same e.b_2 method b and differ only
            // in the cast applied to argument.
            case 0:
                ((e.b_2) target).b((ActionHandler) argument);
                break;
            case 1:
                ((e.b_2) target).b((BackGestureController) argument);
                break;
            case 2:
                ((LifecycleOwner) target).getLifecycle().removeObserver((LifecycleObserverAdapter) argument);
                break;
            case 3:
                ExoPlayer player = (ExoPlayer) target;
                PlayerStateListener listener = (PlayerStateListener) argument;
                player.removeListener(listener);
                break;
            case 4:
                LifecycleOwner owner = (LifecycleOwner) target;
                PlayerLifecycleObserver observer = (PlayerLifecycleObserver) argument;
                owner.getLifecycle().removeObserver(observer);
                break;
            case 5:
                x2_2 insetsHolder = (x2_2) target;
                View view = (View) argument;
                // Reference count shared by the effects using this holder. For example, with two
                // users, u goes 2 to 1 and nothing else happens, and the second dispose takes it
                // from 1 to 0 and runs the teardown below.
                --insetsHolder.u;
                if (insetsHolder.u == 0) {
                    WeakHashMap tags = o0_2.a;
                    f0_2.k(view, null);
                    // Teardown clears both view-level values with null and detaches the holder's
                    // attach-state listener v.
                    o0_2.t(view, null);
                    view.removeOnAttachStateChangeListener(insetsHolder.v);
                }
                break;
            case 6:
                Player releasedPlayer = (ExoPlayer) target;
                Object stateListener = argument;
                // The listener is removed before release, so it is no longer attached when the
                // player is released. The player cannot be used after this branch.
                releasedPlayer.removeListener((PlayerStateListener) stateListener);
                releasedPlayer.release();
                break;
            case 7:
                ((Context) target).getApplicationContext().unregisterComponentCallbacks((k0_2) argument);
                break;
            case 8:
                ((Context) target).getApplicationContext().unregisterComponentCallbacks((l0_2) argument);
                break;
            case 9:
                ((e1_2) target).y.j(argument);
                break;
            case 10:
                ((LifecycleOwner) target).getLifecycle().removeObserver((LifecycleObserverAdapter) argument);
                break;
            case 11:
                ((LifecycleOwner) target).getLifecycle().removeObserver((LifecycleObserverAdapter) argument);
                break;
            case 12:
                Object entryObserver = argument;
                ((o9.k) target).N.j.D((q9.k) entryObserver);
                break;
            case 13:
                // Each entry currently held in the p2_2 value is passed to argument.b().c. Using
                // return instead of break has the same effect because nothing follows the switch.
                Iterator iterator = ((List) ((p2_2) target).getValue()).iterator();

                while (iterator.hasNext()) {
                    o9.k entry = (o9.k) iterator.next();
                    ((q9.i_2) argument).b().c(entry);
                }

                return;
            case 14:
                Object playbackListener = argument;
                ((ExoPlayer) target).removeListener((PlaybackEventListener) playbackListener);
                break;
            case 15:
                u0_2 interactionState = (u0_2) target;
                // With no recorded press this branch does nothing. Otherwise a g0.m_2 wrapping the
                // press is emitted to the source when the source is non-null, and the stored press
                // is cleared in both cases.
                g0.n_2 press = (g0.n_2) interactionState.getValue();
                if (press != null) {
                    g0.m_2 cancel = new g0.m_2(press);
                    g0.l source = (g0.l) argument;
                    if (source != null) {
                        source.c(cancel);
                    }

                    interactionState.setValue(null);
                }
                break;
            case 16:
                ((u1_2) target).c.remove((Function1) argument);
                break;
            case 17:
                ((g0_2) target).a.k((e0_2) argument);
                break;
            case 18:
                ((q1_2) target).j.remove((q1_2) argument);
                break;
            case 19:
                q1_2 transition = (q1_2) target;
                l1 segment = (l1) argument;
                // getClass() throws NullPointerException when target is null, before the segment
                // is read.
                transition.getClass();
                k1 snapshot = (k1) segment.b.getValue();
                // The key comes from the segment's current k1 snapshot; if that snapshot is null,
                // nothing is removed.
                if (snapshot != null) {
                    o1_2 key = snapshot.g;
                    transition.i.remove(key);
                }
                break;
            case 20:
                ((q1_2) target).i.remove((o1_2) argument);
                break;
            default:
                ((ah0.c_2) target).D((a0_2) argument);
        }

    }
}
