/*
 * One adapter object that implements four unrelated callback interfaces, where the runtime type of
 * target depends on which method is called. onItems casts target to PlayerStateHolder and stores
 * items under index in its state map. b casts it to a j7.z0_2 graph and queues a texture frame for
 * input index on the graph's compositor. d casts it to SideSheetBehavior, and invoke casts it
 * according to kind. A call whose target has the wrong type throws ClassCastException.
 */
package app.timeline;

import android.view.View;

import androidx.media3.common.ColorInfo;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;

import app.media.decoder.ListCallback;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.util.ArrayList;
import java.util.Map;

public final class CallbackAdapter implements ListCallback, j7.o0_2, d7.o_2, r5.o_2 {
    public final int index;
    public final Object target;
    public final int kind;

    public CallbackAdapter(Object target, int index, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    @Override
    public void onItems(ArrayList items) {
        PlayerStateHolder holder = (PlayerStateHolder) this.target;
        pi0.q1_2 stateFlow = holder.stateFlow;
        // The map derived from the flow's current value gets items keyed by the boxed index, so a
        // later call with the same index replaces the earlier list.
        Map copy = mh0.x_2.J((Map) stateFlow.getValue());
        copy.put(Integer.valueOf(this.index), items);
        stateFlow.getClass();
        stateFlow.m(null, copy);
    }

    @Override
    public void b(j7.p0_2 textureProducer, a7.y_2 texture, long presentationTimeUs) {
        j7.z0_2 graph = (j7.z0_2) this.target;
        int i = this.index;
        j7.i_2.a();
        j7.t_2 compositor = graph.p;
        compositor.getClass();
        ColorInfo colorInfo = graph.b;
        // The input checks, the colour check and the queue update all happen while holding the
        // compositor's monitor.
        synchronized (compositor) {
            Assertions.checkState(Util.j(compositor.f, i));
            j7.s_2 inputSource = (j7.s_2) compositor.f.get(i);
            Assertions.checkState(!inputSource.b);
            ColorInfo defaultColorInfo = ColorInfo.h;
            // The first frame to arrive fixes compositor.l, and every later frame must carry an
            // equal ColorInfo or Assertions.l fails with the message shown.
            if (compositor.l == null) {
                compositor.l = colorInfo;
            }
            Assertions.l("Mixing different ColorInfos is not supported.", compositor.l.equals(colorInfo));
            j7.h1 timedTexture = new j7.h1(texture, presentationTimeUs);
            compositor.k.getClass();
            a7.p1_2 overlaySettings = new a7.p1_2(0);
            j7.r_2 frameInfo = new j7.r_2(textureProducer, timedTexture, overlaySettings);
            inputSource.a.add(frameInfo);
            // The input whose index equals compositor.o takes the d() path, and any other input is
            // passed to e() with its own source.
            if (i == compositor.o) {
                compositor.d();
            } else {
                compositor.e(inputSource);
            }
            compositor.e.f(new j7.p_2(compositor, 1), true);
        }
    }

    @Override
    public boolean d(View view) {
        ((SideSheetBehavior) this.target).v(this.index);
        // Returning true reports the view event as handled after the side sheet receives index.
        return true;
    }

    @Override
    public void invoke(Object listener) {
        // Only kind 2 reads a playback-info object and passes its field a; every other kind,
        // including 0 and 1, treats target as an a7.j0_2 item.
        switch (this.kind) {
            case 2: {
                k7.t0_2 playbackInfo = (k7.t0_2) this.target;
                ((a7.w0_2) listener).i0(playbackInfo.a, this.index);
                return;
            }
            default: {
                a7.j0_2 item = (a7.j0_2) this.target;
                int i = this.index;
                ((a7.w0_2) listener).e(item, i);
                return;
            }
        }
    }
}
