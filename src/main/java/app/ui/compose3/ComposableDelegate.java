package app.ui.compose3;

import kotlin.Unit;



import androidx.compose.runtime.Composer;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.jvm.functions.Function1;
import app.functions.ComposeFunction;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Color;

/**
 * Calls ClickableItem again with every captured argument.
 */
public final class ComposableDelegate implements Function2 {
    public final Modifier composition;
    public final ContentProvider provider;
    public final boolean enabled;
    public final Color modifier;
    public final Function1 onEvent;
    public final ComposableLambda extra;
    public final boolean flag;
    public final ComposeFunction content;
    public final ComposeFunction placeholder;
    public final int changed;
    public final int defaults;

    public ComposableDelegate(Modifier composition, ContentProvider provider, boolean enabled, Color modifier, Function1 onEvent, ComposableLambda extra, boolean flag, ComposeFunction content, ComposeFunction placeholder, int changed, int defaults) {
        this.composition = composition;
        this.provider = provider;
        this.enabled = enabled;
        this.modifier = modifier;
        this.onEvent = onEvent;
        this.extra = extra;
        this.flag = flag;
        this.content = content;
        this.placeholder = placeholder;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer changed = (Composer) composer;
        ((Integer) flags).getClass();
        int changed1 = this.changed;
        // Bit 0 is set before the update. For example, changed 6 becomes 7.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed1 | 1);
        // The defaults mask is passed through unchanged.
        ItemListKt.ClickableItem(this.composition, this.provider, this.enabled, this.modifier, this.onEvent, this.extra, this.flag, this.content, this.placeholder, changed, updatedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
