/*
 * A single function-object class standing in for eight different calls. Each constructor fixes
 * kind from 0 to 7 and stores its arguments in the generic slots primary, secondary, tertiary,
 * extra and handler. invoke casts those slots back and forwards them, with enabled, the composer
 * and flags, to the matching function. Which slot an argument lands in differs per constructor, so
 * a constructor and the case of the same kind must change together; a mismatch shows only as a
 * ClassCastException inside invoke. Every case returns f0_2.a.
 */
package app.ui.components;

import com.lanrovo.core.models.TTSVoiceDto;

import fj0.f0_2;

import ui.viewstate.l;

import app.bottomsheets.ModelSelectorComposables;

import app.callbacks.TemplateScreenKt;

import app.expand.SelectionState;

import app.speaker.VoiceRowComposables;

import app.speaker2.SpeakerBottomSheetState;

import ai.generation.AIImageModel;

import app.combinators.q_2;

import java.util.List;

import l4.d0_2;

import lk0.y_2;

import app.layout2.h1;
import app.layout2.q5_2;
import app.layout2.qa_2;
import app.layout2.u7_2;
import app.layout2.w7_2;

import app.color.n0_2;

import app.coroutine2.o_2;
import app.coroutine2.p_2;
import app.coroutine2.u0_2;

public final class ContentWrapper implements uj0.e_2 {
    /**
     * Chooses the invoke branch and never changes after construction. The eight constructors each
     * set a distinct value from 0 to 7, and 7 is reached through default.
     */
    public final int kind;
    /**
     * Holds the modifier for kinds 0 to 6, but kind 7 stores its y_2 scope here, so the slot is
     * typed Object.
     */
    public final Object primary;
    public final Object secondary;
    public final boolean enabled;
    public final Object tertiary;
    public final Object extra;
    /**
     * Typed fj0.f_2. Holds the click callback (uj0.a_2) for kinds 0, 1, 2, 3 and 5, and a c2.e_2
     * lambda for kinds 4, 6 and 7.
     */
    public final fj0.f_2 handler;
    /**
     * The caller's change mask, kept so invoke can repeat the call with the same mask.
     */
    public final int changed;

    /**
     * Kind 4: the trailing c2.e_2 goes to handler, and invoke passes it back as the last content
     * argument of u7_2.c.
     */
    public ContentWrapper(q_2 modifier, w7_2 colors, boolean enabled, l interactionSource, uj0.f_2 content, c2.e_2 handler, int changed) {
        kind = 4;
        this.primary = modifier;
        secondary = colors;
        this.enabled = enabled;
        tertiary = interactionSource;
        extra = content;
        this.handler = handler;
        this.changed = changed;
    }

    /**
     * Kind 5: onClick sits in handler and onSelect in extra, and invoke restores them in that
     * order after enabled.
     */
    public ContentWrapper(q_2 modifier, SpeakerBottomSheetState state, TTSVoiceDto dto, boolean enabled, uj0.a_2 handler, uj0.c_2 onSelect, int changed) {
        kind = 5;
        this.primary = modifier;
        secondary = state;
        tertiary = dto;
        this.enabled = enabled;
        this.handler = handler;
        extra = onSelect;
        this.changed = changed;
    }

    /**
     * Kind 3: enabled comes third here, right after the click callback.
     */
    public ContentWrapper(q_2 modifier, uj0.a_2 handler, boolean enabled, n0_2 style, h1 colors, uj0.e_2 content, int changed) {
        kind = 3;
        this.primary = modifier;
        this.handler = handler;
        this.enabled = enabled;
        secondary = style;
        tertiary = colors;
        extra = content;
        this.changed = changed;
    }

    /**
     * Kind 1: the AIImageModel is kept in extra and is forwarded last, after enabled.
     */
    public ContentWrapper(q_2 modifier, uj0.c_2 onSelect, uj0.g_2 content, uj0.a_2 handler, boolean enabled, AIImageModel model, int changed) {
        kind = 1;
        this.primary = modifier;
        secondary = onSelect;
        tertiary = content;
        this.handler = handler;
        this.enabled = enabled;
        extra = model;
        this.changed = changed;
    }

    /**
     * Kind 0: holds the same six values that SearchBarContent forwards to contextMenuItem, in the
     * same order, so both paths draw an item the same way.
     */
    public ContentWrapper(String label, boolean enabled, ContextMenuColors colors, q_2 modifier, uj0.f_2 leadingIcon, uj0.a_2 handler, int changed) {
        kind = 0;
        secondary = label;
        this.enabled = enabled;
        tertiary = colors;
        this.primary = modifier;
        extra = leadingIcon;
        this.handler = handler;
        this.changed = changed;
    }

    /**
     * Kind 6 takes two c2.e_2 lambdas: content goes to tertiary and the last one to handler. The
     * casts cannot catch the two being swapped, since both have the same type.
     */
    public ContentWrapper(d0_2 state, c2.e_2 content, qa_2 shape, q_2 modifier, boolean enabled, c2.e_2 handler, int changed) {
        kind = 6;
        secondary = state;
        tertiary = content;
        extra = shape;
        this.primary = modifier;
        this.enabled = enabled;
        this.handler = handler;
        this.changed = changed;
    }

    /**
     * Kind 7 is the only constructor without a modifier; its coroutine scope fills primary
     * instead.
     */
    public ContentWrapper(d0_2 state, qa_2 shape, y_2 scope, boolean enabled, u0_2 mutableState, c2.e_2 handler, int changed) {
        kind = 7;
        secondary = state;
        tertiary = shape;
        this.primary = scope;
        this.enabled = enabled;
        extra = mutableState;
        this.handler = handler;
        this.changed = changed;
    }

    /**
     * Kind 2: enabled leads and the modifier comes last, matching the order templateList receives
     * them.
     */
    public ContentWrapper(boolean enabled, List list, SelectionState selection, uj0.c_2 onSelect, uj0.a_2 handler, q_2 modifier, int changed) {
        kind = 2;
        this.enabled = enabled;
        secondary = list;
        tertiary = selection;
        extra = onSelect;
        this.handler = handler;
        this.primary = modifier;
        this.changed = changed;
    }

    /**
     * Each case casts the slots back to the types its constructor stored and calls the target with
     * the arguments in that constructor's parameter order, with the composer and flags added at
     * the end. changedArg is never read. The flags come from the stored changed with bit 0 set, so
     * changed 6 gives p_2.H(7) on every call.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    String label = (String) secondary;
                    ContextMenuColors colors = (ContextMenuColors) tertiary;
                    q_2 modifier = (q_2) this.primary;
                    uj0.f_2 leadingIcon = (uj0.f_2) extra;
                    uj0.a_2 onClick = (uj0.a_2) this.handler;
                    o_2 composer = (o_2) composerArg;
                    int flags = p_2.H(changed | 1);
                    ContextMenuComposables.contextMenuItem(label, enabled, colors, modifier, leadingIcon, onClick, composer, flags);
                    break;
                }
            case 1:
                {
                    q_2 modifier = (q_2) this.primary;
                    uj0.c_2 onSelect = (uj0.c_2) secondary;
                    uj0.g_2 content = (uj0.g_2) tertiary;
                    uj0.a_2 onClick = (uj0.a_2) this.handler;
                    AIImageModel model = (AIImageModel) extra;
                    o_2 composer = (o_2) composerArg;
                    int flags = p_2.H(changed | 1);
                    ModelSelectorComposables.modelSelector(modifier, onSelect, content, onClick, enabled, model, composer, flags);
                    break;
                }
            case 2:
                {
                    List list = (List) secondary;
                    SelectionState selection = (SelectionState) tertiary;
                    uj0.c_2 onSelect = (uj0.c_2) extra;
                    uj0.a_2 onClick = (uj0.a_2) this.handler;
                    q_2 modifier = (q_2) this.primary;
                    o_2 composer = (o_2) composerArg;
                    int flags = p_2.H(changed | 1);
                    TemplateScreenKt.templateList(enabled, list, selection, onSelect, onClick, modifier, composer, flags);
                    break;
                }
            case 3:
                {
                    q_2 modifier = (q_2) this.primary;
                    uj0.a_2 onClick = (uj0.a_2) this.handler;
                    n0_2 style = (n0_2) secondary;
                    h1 colors = (h1) tertiary;
                    uj0.e_2 content = (uj0.e_2) extra;
                    o_2 composer = (o_2) composerArg;
                    int flags = p_2.H(changed | 1);
                    q5_2.h(modifier, onClick, enabled, style, colors, content, composer, flags);
                    break;
                }
            case 4:
                {
                    q_2 modifier = (q_2) this.primary;
                    w7_2 colors = (w7_2) secondary;
                    l interactionSource = (l) tertiary;
                    uj0.f_2 content = (uj0.f_2) extra;
                    c2.e_2 label = (c2.e_2) this.handler;
                    o_2 composer = (o_2) composerArg;
                    int flags = p_2.H(changed | 1);
                    u7_2.c(modifier, colors, enabled, interactionSource, content, label, composer, flags);
                    break;
                }
            case 5:
                {
                    q_2 modifier = (q_2) this.primary;
                    SpeakerBottomSheetState state = (SpeakerBottomSheetState) secondary;
                    TTSVoiceDto dto = (TTSVoiceDto) tertiary;
                    uj0.a_2 onClick = (uj0.a_2) this.handler;
                    uj0.c_2 onSelect = (uj0.c_2) extra;
                    o_2 composer = (o_2) composerArg;
                    int flags = p_2.H(changed | 1);
                    VoiceRowComposables.voiceRow(modifier, state, dto, enabled, onClick, onSelect, composer, flags);
                    break;
                }
            case 6:
                {
                    d0_2 state = (d0_2) secondary;
                    c2.e_2 content = (c2.e_2) tertiary;
                    qa_2 shape = (qa_2) extra;
                    q_2 modifier = (q_2) this.primary;
                    c2.e_2 trailing = (c2.e_2) this.handler;
                    o_2 composer = (o_2) composerArg;
                    int flags = p_2.H(changed | 1);
                    s1.f_2.a(state, content, shape, modifier, enabled, trailing, composer, flags);
                    break;
                }
            // Reached only by kind 7, since kind is final and the constructors set only values 0
            // to 7.
            default:
                {
                    d0_2 state = (d0_2) secondary;
                    qa_2 shape = (qa_2) tertiary;
                    y_2 scope = (y_2) this.primary;
                    u0_2 mutableState = (u0_2) extra;
                    c2.e_2 content = (c2.e_2) this.handler;
                    o_2 composer = (o_2) composerArg;
                    int flags = p_2.H(changed | 1);
                    s1.f_2.d(state, shape, scope, enabled, mutableState, content, composer, flags);
                    break;
                }
        }
        return f0_2.a;
    }
}
