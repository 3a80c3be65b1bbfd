package app.ui.components;

import com.lanrovo.core.models.TTSVoiceDto;

import kotlin.Unit;

import ui.viewstate.l;

import app.bottomsheets.ModelSelectorComposables;

import app.callbacks.TemplateScreenKt;

import app.expand.SelectionState;

import app.speaker.VoiceRowComposables;

import app.speaker.SpeakerBottomSheetState;

import ai.generation.AIImageModel;


import java.util.List;

import l4.d0_2;

import kotlinx.coroutines.CoroutineScope;

import app.layout2.h1;
import app.layout2.q5_2;
import app.layout2.qa_2;
import app.layout2.u7_2;
import app.layout2.w7_2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.SolidColor;


/**
 * One class serves eight composable calls. kind is fixed by the chosen constructor and decides
 * which function invoke calls and how the shared fields are cast back.
 */
public final class ContentWrapper implements kotlin.jvm.functions.Function2 {
    public final int kind;
    /**
     * A field's meaning depends on kind. For example, primary is a modifier for kinds 0-6 but a
     * coroutine scope for kind 7. handler is a click action for kinds 0, 1, 2, 3 and 5, and
     * composable content for kinds 4, 6 and 7.
     */
    public final Object primary;
    public final Object secondary;
    public final boolean enabled;
    public final Object tertiary;
    public final Object extra;
    public final kotlin.Function handler;
    /**
     * Stored as received. invoke sets bit 0 and passes the result through p_2.H in every kind.
     */
    public final int changed;

    /**
     * Kind 4: secondary holds colors, tertiary the interaction source, extra the content and
     * handler the label, all for u7_2.c.
     */
    public ContentWrapper(Modifier modifier, w7_2 colors, boolean enabled, l interactionSource, kotlin.jvm.functions.Function3 content, ComposableLambda handler, int changed) {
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
     * Kind 5 is the voice row: secondary holds state, tertiary the voice, extra onSelect and
     * handler onClick.
     */
    public ContentWrapper(Modifier modifier, SpeakerBottomSheetState state, TTSVoiceDto dto, boolean enabled, kotlin.jvm.functions.Function0 handler, kotlin.jvm.functions.Function1 onSelect, int changed) {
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
     * Kind 3: secondary holds style, tertiary colors, extra content and handler onClick, all for
     * q5_2.h.
     */
    public ContentWrapper(Modifier modifier, kotlin.jvm.functions.Function0 handler, boolean enabled, SolidColor style, h1 colors, kotlin.jvm.functions.Function2 content, int changed) {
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
     * Kind 1 is the model selector: secondary holds onSelect, tertiary content, extra the model
     * and handler onClick.
     */
    public ContentWrapper(Modifier modifier, kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function4 content, kotlin.jvm.functions.Function0 handler, boolean enabled, AIImageModel model, int changed) {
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
     * Kind 0 is the context menu item: secondary holds the label, tertiary colors, extra the
     * leading icon and handler onClick.
     */
    public ContentWrapper(String label, boolean enabled, ContextMenuColors colors, Modifier modifier, kotlin.jvm.functions.Function3 leadingIcon, kotlin.jvm.functions.Function0 handler, int changed) {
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
     * Kind 6: secondary holds state, tertiary content, extra shape and handler trailing content,
     * all for s1.f_2.a.
     */
    public ContentWrapper(d0_2 state, ComposableLambda content, qa_2 shape, Modifier modifier, boolean enabled, ComposableLambda handler, int changed) {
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
     * Kind 7: primary holds the scope rather than a modifier. tertiary holds shape, extra the
     * mutable state and handler content, all for s1.f_2.d.
     */
    public ContentWrapper(d0_2 state, qa_2 shape, CoroutineScope scope, boolean enabled, MutableState mutableState, ComposableLambda handler, int changed) {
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
     * Kind 2 is the template list: secondary holds the list, tertiary the selection, extra
     * onSelect and handler onClick.
     */
    public ContentWrapper(boolean enabled, List list, SelectionState selection, kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function0 handler, Modifier modifier, int changed) {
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
     * Each case casts fields according to its constructor. A constructor that stores fields
     * differently makes invoke throw ClassCastException.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    String label = (String) secondary;
                    ContextMenuColors colors = (ContextMenuColors) tertiary;
                    Modifier modifier = (Modifier) this.primary;
                    kotlin.jvm.functions.Function3 leadingIcon = (kotlin.jvm.functions.Function3) extra;
                    kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) this.handler;
                    Composer composer = (Composer) composerArg;
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    ContextMenuComposables.contextMenuItem(label, enabled, colors, modifier, leadingIcon, onClick, composer, flags);
                    break;
                }
            case 1:
                {
                    Modifier modifier = (Modifier) this.primary;
                    kotlin.jvm.functions.Function1 onSelect = (kotlin.jvm.functions.Function1) secondary;
                    kotlin.jvm.functions.Function4 content = (kotlin.jvm.functions.Function4) tertiary;
                    kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) this.handler;
                    AIImageModel model = (AIImageModel) extra;
                    Composer composer = (Composer) composerArg;
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    ModelSelectorComposables.modelSelector(modifier, onSelect, content, onClick, enabled, model, composer, flags);
                    break;
                }
            case 2:
                {
                    List list = (List) secondary;
                    SelectionState selection = (SelectionState) tertiary;
                    kotlin.jvm.functions.Function1 onSelect = (kotlin.jvm.functions.Function1) extra;
                    kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) this.handler;
                    Modifier modifier = (Modifier) this.primary;
                    Composer composer = (Composer) composerArg;
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    TemplateScreenKt.templateList(enabled, list, selection, onSelect, onClick, modifier, composer, flags);
                    break;
                }
            case 3:
                {
                    Modifier modifier = (Modifier) this.primary;
                    kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) this.handler;
                    SolidColor style = (SolidColor) secondary;
                    h1 colors = (h1) tertiary;
                    kotlin.jvm.functions.Function2 content = (kotlin.jvm.functions.Function2) extra;
                    Composer composer = (Composer) composerArg;
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    q5_2.h(modifier, onClick, enabled, style, colors, content, composer, flags);
                    break;
                }
            case 4:
                {
                    Modifier modifier = (Modifier) this.primary;
                    w7_2 colors = (w7_2) secondary;
                    l interactionSource = (l) tertiary;
                    kotlin.jvm.functions.Function3 content = (kotlin.jvm.functions.Function3) extra;
                    ComposableLambda label = (ComposableLambda) this.handler;
                    Composer composer = (Composer) composerArg;
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    u7_2.c(modifier, colors, enabled, interactionSource, content, label, composer, flags);
                    break;
                }
            case 5:
                {
                    Modifier modifier = (Modifier) this.primary;
                    SpeakerBottomSheetState state = (SpeakerBottomSheetState) secondary;
                    TTSVoiceDto dto = (TTSVoiceDto) tertiary;
                    kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) this.handler;
                    kotlin.jvm.functions.Function1 onSelect = (kotlin.jvm.functions.Function1) extra;
                    Composer composer = (Composer) composerArg;
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    VoiceRowComposables.voiceRow(modifier, state, dto, enabled, onClick, onSelect, composer, flags);
                    break;
                }
            case 6:
                {
                    d0_2 state = (d0_2) secondary;
                    ComposableLambda content = (ComposableLambda) tertiary;
                    qa_2 shape = (qa_2) extra;
                    Modifier modifier = (Modifier) this.primary;
                    ComposableLambda trailing = (ComposableLambda) this.handler;
                    Composer composer = (Composer) composerArg;
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    s1.f_2.a(state, content, shape, modifier, enabled, trailing, composer, flags);
                    break;
                }
            // Every kind outside 0-6 lands here, which only fits the field layout of kind 7.
            default:
                {
                    d0_2 state = (d0_2) secondary;
                    qa_2 shape = (qa_2) tertiary;
                    CoroutineScope scope = (CoroutineScope) this.primary;
                    MutableState mutableState = (MutableState) extra;
                    ComposableLambda content = (ComposableLambda) this.handler;
                    Composer composer = (Composer) composerArg;
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    s1.f_2.d(state, shape, scope, enabled, mutableState, content, composer, flags);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
