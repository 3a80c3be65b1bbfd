package app.ui9;

import app.ui.ListItemDefaults;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.ui.graphics.Shape;

/**
 * Captures every ListItem argument, from headlineContent through onClick and the three flag words.
 * invoke replays them in the same positional order.
 */
public final class TextFieldLambda implements kotlin.jvm.functions.Function2 {
    public final ComposableLambda headlineContent;
    public final Modifier modifier;
    public final boolean wasFocused;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function2 overlineContent;
    public final kotlin.jvm.functions.Function2 supportingContent;
    public final kotlin.jvm.functions.Function2 leadingContent;
    public final kotlin.jvm.functions.Function2 trailingContent;
    public final ListItemColors colors;
    public final ListItemPaddings paddings;
    public final float tonalElevation;
    public final float shadowElevation;
    public final Shape backgroundBrush;
    public final BorderStroke textStyle;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int changed;
    public final int changed1;
    public final int changed2;

    public TextFieldLambda(ComposableLambda headlineContent, Modifier modifier, boolean wasFocused, boolean enabled, kotlin.jvm.functions.Function2 overlineContent, kotlin.jvm.functions.Function2 supportingContent, kotlin.jvm.functions.Function2 leadingContent, kotlin.jvm.functions.Function2 trailingContent, ListItemColors colors, ListItemPaddings paddings, float tonalElevation, float shadowElevation, Shape backgroundBrush, BorderStroke textStyle, kotlin.jvm.functions.Function0 onClick, int changed, int changed1, int changed2) {

        this.headlineContent = headlineContent;
        this.modifier = modifier;
        this.wasFocused = wasFocused;
        this.enabled = enabled;
        this.overlineContent = overlineContent;
        this.supportingContent = supportingContent;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.colors = colors;
        this.paddings = paddings;
        this.tonalElevation = tonalElevation;
        this.shadowElevation = shadowElevation;
        this.backgroundBrush = backgroundBrush;
        this.textStyle = textStyle;
        this.onClick = onClick;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Only changed gets its low bit forced before H. changed1 goes through H without it, and
        // changed2 is passed raw. The three ints are positional, so swapping them changes what
        // ListItem receives.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        int flags1 = RecomposeScopeImplKt.updateChangedFlags(changed1);

        ListItemDefaults.ListItem(headlineContent, modifier, wasFocused, enabled, overlineContent, supportingContent, leadingContent, trailingContent, colors, paddings, tonalElevation, shadowElevation, backgroundBrush, textStyle, onClick, composer, flags, flags1, changed2);
        return kotlin.Unit.INSTANCE;
    }
}
