package app.ui.list;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.runtime.Composer;



import app.ui9.ColorDefaults;

import functions.ContextMenuCallback;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart lambda that re-invokes ListItem with the arguments captured at construction.
 */
public final class ThemedContentInvoker implements Function2 {
    public final ColorDefaults config;
    public final boolean enabled;
    public final ComposableLambda contentSlot;
    public final StyleHost style;
    public final Function1 onAction;
    public final boolean checked;
    public final int changedFlags;
    public final int changedFlagsSecond;
    public final ContextMenuCallback onValueChange;
    public final ContextMenuCallback onLongPress;
    public final Modifier modifier;

    public ThemedContentInvoker(Modifier modifier, StyleHost style, boolean z, ColorDefaults colorDefaults, Function1 valueCallback, ComposableLambda composableLambda, boolean z2, ContextMenuCallback contextMenuCallback, ContextMenuCallback contextMenuCallback2, int i, int i2) {
        this.modifier = modifier;
        this.style = style;
        this.enabled = z;
        this.config = colorDefaults;
        this.onAction = valueCallback;
        this.contentSlot = composableLambda;
        this.checked = z2;
        this.onValueChange = contextMenuCallback;
        this.onLongPress = contextMenuCallback2;
        this.changedFlags = i;
        this.changedFlagsSecond = i2;
    }

    @Override
	public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer)obj;
        ((Integer)obj2).getClass();
        // Bit 0 is set on the first flag mask only. The second mask is passed through as it is.
        int iH = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int i = this.changedFlagsSecond;
        // The argument order must match ListItem's parameters. The constructor takes them in a
        // different order from the field declarations.
        ItemList.ListItem(this.modifier, this.style, this.enabled, this.config, this.onAction, this.contentSlot, this.checked, this.onValueChange, this.onLongPress, composer, iH, i);
        return Unit.INSTANCE;
    }
}
