/*
 * Captures the arguments of one of eight composable calls and replays that call when invoked with
 * a composer and an Integer. Each constructor fixes mode to its own value from 0 to 7 and spreads
 * its arguments over the shared Object slots in its own order, so one slot holds different types
 * in different modes. invoke casts each slot back using the layout of the current mode and passes
 * obj on as the u1.o_2 argument. A slot read with another mode's layout fails with
 * ClassCastException, so a constructor and its switch case must change together.
 */
package app.ui;

import com.lanrovo.core.model.obmelio.ReferenceImage;

import java.util.List;

import ai.videoloading.LoadingProgressState;
import app.ai.reference.FrameComposablesKt;
import app.ai.reference.ReferenceImageAction;
import app.list.GenAiStyleComposables;
import app.player.ui.ProgressOverlays;
import app.layout2.na_2;
import app.layout2.q5_2;
import app.layout2.qa_2;
import app.layout2.t9_2;
import app.layout2.v9_2;

/**
 * Function wrapper that invokes one of several composables, selected by {@code mode}, with the captured arguments.
 */
public final class ComposableWrapper implements uj0.e_2 {

    /**
     * Set only by the constructors and read only by invoke; each value from 0 to 7 belongs to
     * exactly one constructor, and 7 is handled by the default branch.
     */
    public final int mode;

    /**
     * Holds the modifier in every mode except 1, where it holds the LoadingProgressState.
     */
    public final Object target;

    /**
     * Per mode: reference image (2), layout (0 and 6), list (7), state (5), receiver (4), p1.h1
     * colors (3), text (1).
     */
    public final Object item;

    /**
     * Holds a click action in modes 0, 1 and 3 and the list in mode 6; the other modes store their
     * own type here.
     */
    public final Object content;

    public final boolean enabled;

    /**
     * Holds the shape in modes 0, 3 and 4, the selected Long in mode 6 and the secondary text in
     * mode 1.
     */
    public final Object option;

    /**
     * Usually the trailing body or callback; in mode 4 it holds the t9_2 colors instead.
     */
    public final Object callback;

    /* In modes 2 and 7 this holds the item index. */
    public final int changedFlags;

    /* In modes 2 and 7 this holds the changed flags. */
    public final int defaultFlags;

    /**
     * Mode 2 keeps index in changedFlags and the changed bits in defaultFlags, because its call in
     * invoke takes no separate defaults argument.
     */
    public ComposableWrapper(i2.q_2 modifier, ReferenceImage referenceImage, int index, Integer num, boolean enabled, ReferenceImageAction action, ReferenceImageAction action2, int changed) {
        this.mode = 2;
        this.target = modifier;
        this.item = referenceImage;
        this.content = num;
        this.enabled = enabled;
        this.option = action;
        this.callback = action2;
        this.changedFlags = index;
        this.defaultFlags = changed;
    }

    public ComposableWrapper(i2.q_2 modifier, i0.w1_2 layout, uj0.a_2 action, p2.n0_2 shape, boolean enabled, uj0.f_2 body, int changed, int defaults) {
        this.mode = 0;
        this.target = modifier;
        this.item = layout;
        this.content = action;
        this.option = shape;
        this.enabled = enabled;
        this.callback = body;
        this.changedFlags = changed;
        this.defaultFlags = defaults;
    }

    public ComposableWrapper(i2.q_2 modifier, List list, Long selected, i0.w1_2 layout, boolean enabled, uj0.c_2 onSelect, int changed, int defaults) {
        this.mode = 6;
        this.target = modifier;
        this.content = list;
        this.option = selected;
        this.item = layout;
        this.enabled = enabled;
        this.callback = onSelect;
        this.changedFlags = changed;
        this.defaultFlags = defaults;
    }

    /**
     * Mode 7 uses the same slot swap as mode 2: index goes to changedFlags and changed goes to
     * defaultFlags.
     */
    public ComposableWrapper(i2.q_2 modifier, boolean enabled, List list, int index, c2.e_2 itemContent, uj0.c_2 callback, uj0.c_2 callback2, int changed) {
        this.mode = 7;
        this.target = modifier;
        this.enabled = enabled;
        this.item = list;
        this.changedFlags = index;
        this.content = itemContent;
        this.option = callback;
        this.callback = callback2;
        this.defaultFlags = changed;
    }

    public ComposableWrapper(l4.d0_2 state, c2.e_2 label, qa_2 colors, i2.q_2 modifier, boolean enabled, c2.e_2 body, int changed, int defaults) {
        this.mode = 5;
        this.item = state;
        this.content = label;
        this.option = colors;
        this.target = modifier;
        this.enabled = enabled;
        this.callback = body;
        this.changedFlags = changed;
        this.defaultFlags = defaults;
    }

    public ComposableWrapper(v9_2 receiver, boolean enabled, g0.k source, i2.q_2 modifier, t9_2 colors, p2.n0_2 shape, int changed, int defaults) {
        this.mode = 4;
        this.item = receiver;
        this.enabled = enabled;
        this.content = source;
        this.target = modifier;
        this.callback = colors;
        this.option = shape;
        this.changedFlags = changed;
        this.defaultFlags = defaults;
    }

    public ComposableWrapper(uj0.a_2 onClick, i2.q_2 modifier, boolean enabled, p1.h1 colors, p2.n0_2 shape, uj0.e_2 body, int changed, int defaults) {
        this.mode = 3;
        this.content = onClick;
        this.target = modifier;
        this.enabled = enabled;
        this.item = colors;
        this.option = shape;
        this.callback = body;
        this.changedFlags = changed;
        this.defaultFlags = defaults;
    }

    public ComposableWrapper(LoadingProgressState state, String text, String secondaryText, boolean enabled, uj0.a_2 action, uj0.a_2 secondaryAction, int changed, int defaults) {
        this.mode = 1;
        this.target = state;
        this.item = text;
        this.option = secondaryText;
        this.enabled = enabled;
        this.content = action;
        this.callback = secondaryAction;
        this.changedFlags = changed;
        this.defaultFlags = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj2 must be a non-null Integer, since it is cast and unboxed before the switch, but its
        // value is never used. defaults is read up front because modes 2 and 7 use it as their
        // changed bits and the others pass it through unchanged.
        int defaults = this.defaultFlags;
        ((Integer) obj2).intValue();
        switch (this.mode) {
            case 0: {
                i2.q_2 modifier = (i2.q_2) this.target;
                i0.w1_2 layout = (i0.w1_2) this.item;
                uj0.a_2 action = (uj0.a_2) this.content;
                p2.n0_2 shape = (p2.n0_2) this.option;
                uj0.f_2 body = (uj0.f_2) this.callback;
                boolean enabled = this.enabled;
                // Every mode sets the low bit before calling u1.p_2.H; for example changedFlags 6
                // becomes 7, and 7 stays 7.
                ComponentsKt.ClickableSurface(modifier, layout, action, shape, enabled, body, (u1.o_2) obj, u1.p_2.H(this.changedFlags | 1), defaults);
                return fj0.f0_2.a;
            }
            case 1: {
                LoadingProgressState loadingProgressState = (LoadingProgressState) this.target;
                String text = (String) this.item;
                String secondaryText = (String) this.option;
                uj0.a_2 secondaryAction = (uj0.a_2) this.callback;
                boolean enabled = this.enabled;
                // The primary action is read straight from content and the secondary one from
                // callback.
                ProgressOverlays.VideoProgressOverlay(loadingProgressState, text, secondaryText, enabled, (uj0.a_2) this.content, secondaryAction, (u1.o_2) obj, u1.p_2.H(this.changedFlags | 1), defaults);
                return fj0.f0_2.a;
            }
            case 2: {
                i2.q_2 modifier = (i2.q_2) this.target;
                ReferenceImage referenceImage = (ReferenceImage) this.item;
                int index = this.changedFlags;
                Integer num = (Integer) this.content;
                boolean enabled = this.enabled;
                ReferenceImageAction action = (ReferenceImageAction) this.option;
                ReferenceImageAction action2 = (ReferenceImageAction) this.callback;
                // Here the changed bits come from defaultFlags because changedFlags carries the
                // index; defaultFlags 4 is passed as 5.
                FrameComposablesKt.ReferenceImageCard(modifier, referenceImage, index, num, enabled, action, action2, (u1.o_2) obj, u1.p_2.H(defaults | 1));
                return fj0.f0_2.a;
            }
            case 3: {
                uj0.a_2 onClick = (uj0.a_2) this.content;
                i2.q_2 modifier = (i2.q_2) this.target;
                p1.h1 colors = (p1.h1) this.item;
                p2.n0_2 shape = (p2.n0_2) this.option;
                uj0.e_2 body = (uj0.e_2) this.callback;
                boolean enabled = this.enabled;
                // The call order differs from the stored order: enabled goes third, before colors.
                q5_2.g(onClick, modifier, enabled, colors, shape, body, (u1.o_2) obj, u1.p_2.H(this.changedFlags | 1), defaults);
                return fj0.f0_2.a;
            }
            case 4: {
                v9_2 receiver = (v9_2) this.item;
                g0.k source = (g0.k) this.content;
                i2.q_2 modifier = (i2.q_2) this.target;
                t9_2 colors = (t9_2) this.callback;
                p2.n0_2 shape = (p2.n0_2) this.option;
                boolean enabled = this.enabled;
                // The call is made on the stored v9_2 receiver rather than on a static owner.
                receiver.a(enabled, source, modifier, colors, shape, (u1.o_2) obj, u1.p_2.H(this.changedFlags | 1), defaults);
                return fj0.f0_2.a;
            }
            case 5: {
                l4.d0_2 state = (l4.d0_2) this.item;
                c2.e_2 label = (c2.e_2) this.content;
                qa_2 colors = (qa_2) this.option;
                i2.q_2 modifier = (i2.q_2) this.target;
                c2.e_2 body = (c2.e_2) this.callback;
                boolean enabled = this.enabled;
                na_2.b(state, label, colors, modifier, enabled, body, (u1.o_2) obj, u1.p_2.H(this.changedFlags | 1), defaults);
                return fj0.f0_2.a;
            }
            case 6: {
                i2.q_2 modifier = (i2.q_2) this.target;
                List list = (List) this.content;
                Long selected = (Long) this.option;
                i0.w1_2 layout = (i0.w1_2) this.item;
                uj0.c_2 onSelect = (uj0.c_2) this.callback;
                boolean enabled = this.enabled;
                // The boxed Long is passed on as is, so a null selection reaches AiStyleRow
                // unchanged.
                GenAiStyleComposables.AiStyleRow(modifier, list, selected, layout, enabled, onSelect, (u1.o_2) obj, u1.p_2.H(this.changedFlags | 1), defaults);
                return fj0.f0_2.a;
            }
            // Reached only by mode 7; like mode 2 it passes the index from changedFlags and
            // defaultFlags with the low bit set.
            default: {
                i2.q_2 modifier = (i2.q_2) this.target;
                List list = (List) this.item;
                c2.e_2 itemContent = (c2.e_2) this.content;
                uj0.c_2 callback = (uj0.c_2) this.option;
                uj0.c_2 callback2 = (uj0.c_2) this.callback;
                boolean enabled = this.enabled;
                com.bumptech.glide.d_2.e(modifier, enabled, list, this.changedFlags, itemContent, callback, callback2, (u1.o_2) obj, u1.p_2.H(defaults | 1));
                return fj0.f0_2.a;
            }
        }
    }
}
