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
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.graphics.SolidColor;

/**
 * Function wrapper that invokes one of several composables, selected by {@code mode}, with the captured arguments.
 */
public final class ComposableWrapper implements kotlin.jvm.functions.Function2 {

    /**
     * Each constructor fixes one mode from 0 to 7. invoke casts the slot fields to that
     * constructor's types, so the fields and the mode must always come from the same constructor.
     */
    public final int mode;

    public final Object target;

    public final Object item;

    public final Object content;

    public final boolean enabled;

    public final Object option;

    public final Object callback;

    /* In modes 2 and 7 this holds the item index. */
    public final int changedFlags;

    /* In modes 2 and 7 this holds the changed flags. */
    public final int defaultFlags;

    /**
     * Mode 2. The index goes into changedFlags and the changed flags go into defaultFlags; no
     * defaults mask is kept.
     */
    public ComposableWrapper(Modifier modifier, ReferenceImage referenceImage, int index, Integer num, boolean enabled, ReferenceImageAction action, ReferenceImageAction action2, int changed) {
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

    /**
     * Mode 0. option holds the shape and callback holds the body.
     */
    public ComposableWrapper(Modifier modifier, PaddingValues layout, kotlin.jvm.functions.Function0 action, SolidColor shape, boolean enabled, kotlin.jvm.functions.Function3 body, int changed, int defaults) {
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

    public ComposableWrapper(Modifier modifier, List list, Long selected, PaddingValues layout, boolean enabled, kotlin.jvm.functions.Function1 onSelect, int changed, int defaults) {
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
     * Mode 7 swaps the slots the same way as mode 2: the index goes in changedFlags and the
     * changed flags in defaultFlags.
     */
    public ComposableWrapper(Modifier modifier, boolean enabled, List list, int index, ComposableLambda itemContent, kotlin.jvm.functions.Function1 callback, kotlin.jvm.functions.Function1 callback2, int changed) {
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

    public ComposableWrapper(l4.d0_2 state, ComposableLambda label, qa_2 colors, Modifier modifier, boolean enabled, ComposableLambda body, int changed, int defaults) {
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

    public ComposableWrapper(v9_2 receiver, boolean enabled, MutableInteractionSource source, Modifier modifier, t9_2 colors, SolidColor shape, int changed, int defaults) {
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

    public ComposableWrapper(kotlin.jvm.functions.Function0 onClick, Modifier modifier, boolean enabled, p1.h1 colors, SolidColor shape, kotlin.jvm.functions.Function2 body, int changed, int defaults) {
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

    /**
     * Mode 1. target holds the progress state, not a modifier, and both text slots may hold
     * different strings.
     */
    public ComposableWrapper(LoadingProgressState state, String text, String secondaryText, boolean enabled, kotlin.jvm.functions.Function0 action, kotlin.jvm.functions.Function0 secondaryAction, int changed, int defaults) {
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
        // In modes 2 and 7 this local holds the changed flags rather than defaults. That is why
        // those cases pass it through H with bit 1 set.
        int defaults = this.defaultFlags;
        ((Integer) obj2).intValue();
        switch (this.mode) {
            case 0: {
                Modifier modifier = (Modifier) this.target;
                PaddingValues layout = (PaddingValues) this.item;
                kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) this.content;
                SolidColor shape = (SolidColor) this.option;
                kotlin.jvm.functions.Function3 body = (kotlin.jvm.functions.Function3) this.callback;
                boolean enabled = this.enabled;
                // The lowest bit of the stored changed flags is always set before the call.
                // Defaults pass through exactly as stored.
                ComponentsKt.ClickableSurface(modifier, layout, action, shape, enabled, body, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), defaults);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                LoadingProgressState loadingProgressState = (LoadingProgressState) this.target;
                String text = (String) this.item;
                String secondaryText = (String) this.option;
                kotlin.jvm.functions.Function0 secondaryAction = (kotlin.jvm.functions.Function0) this.callback;
                boolean enabled = this.enabled;
                ProgressOverlays.VideoProgressOverlay(loadingProgressState, text, secondaryText, enabled, (kotlin.jvm.functions.Function0) this.content, secondaryAction, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), defaults);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                Modifier modifier = (Modifier) this.target;
                ReferenceImage referenceImage = (ReferenceImage) this.item;
                int index = this.changedFlags;
                Integer num = (Integer) this.content;
                boolean enabled = this.enabled;
                ReferenceImageAction action = (ReferenceImageAction) this.option;
                ReferenceImageAction action2 = (ReferenceImageAction) this.callback;
                // defaultFlags is used here because in this mode it carries the changed flags,
                // while changedFlags carries the index.
                FrameComposablesKt.ReferenceImageCard(modifier, referenceImage, index, num, enabled, action, action2, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(defaults | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) this.content;
                Modifier modifier = (Modifier) this.target;
                p1.h1 colors = (p1.h1) this.item;
                SolidColor shape = (SolidColor) this.option;
                kotlin.jvm.functions.Function2 body = (kotlin.jvm.functions.Function2) this.callback;
                boolean enabled = this.enabled;
                q5_2.g(onClick, modifier, enabled, colors, shape, body, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), defaults);
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                v9_2 receiver = (v9_2) this.item;
                MutableInteractionSource source = (MutableInteractionSource) this.content;
                Modifier modifier = (Modifier) this.target;
                t9_2 colors = (t9_2) this.callback;
                SolidColor shape = (SolidColor) this.option;
                boolean enabled = this.enabled;
                // In mode 4 the composable is called as a method on the captured receiver, not as
                // a static function.
                receiver.a(enabled, source, modifier, colors, shape, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), defaults);
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                l4.d0_2 state = (l4.d0_2) this.item;
                ComposableLambda label = (ComposableLambda) this.content;
                qa_2 colors = (qa_2) this.option;
                Modifier modifier = (Modifier) this.target;
                ComposableLambda body = (ComposableLambda) this.callback;
                boolean enabled = this.enabled;
                na_2.b(state, label, colors, modifier, enabled, body, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), defaults);
                return kotlin.Unit.INSTANCE;
            }
            case 6: {
                Modifier modifier = (Modifier) this.target;
                List list = (List) this.content;
                Long selected = (Long) this.option;
                PaddingValues layout = (PaddingValues) this.item;
                kotlin.jvm.functions.Function1 onSelect = (kotlin.jvm.functions.Function1) this.callback;
                boolean enabled = this.enabled;
                GenAiStyleComposables.AiStyleRow(modifier, list, selected, layout, enabled, onSelect, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), defaults);
                return kotlin.Unit.INSTANCE;
            }
            // Handles mode 7, and any mode value not listed above.
            default: {
                Modifier modifier = (Modifier) this.target;
                List list = (List) this.item;
                ComposableLambda itemContent = (ComposableLambda) this.content;
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.option;
                kotlin.jvm.functions.Function1 callback2 = (kotlin.jvm.functions.Function1) this.callback;
                boolean enabled = this.enabled;
                // The index is passed straight from changedFlags.
                com.bumptech.glide.d_2.e(modifier, enabled, list, this.changedFlags, itemContent, callback, callback2, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(defaults | 1));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
