/*
 * Captures every argument of one ItemList.ListItem call so that the call can be replayed later,
 * with the same values, through the two-argument invoke. Only the composer comes from the caller;
 * the modifier, style, callbacks, content slot and both flag words are the stored ones.
 */
package app.ui.list;

import app.compose4.ComposableLambda;

import app.runtime.Composer;

import app.runtime.ComposeHelpers;

import app.ui.modifier.Modifier2;

import colors.ColorDefaults;

import functions.ContextMenuCallback;

import functions.SuspendFunction2;

import functions.ValueCallback;

import lang.Unit;

public final class ThemedContentInvoker implements SuspendFunction2 {
    public final ColorDefaults config;
    public final boolean enabled;
    public final ComposableLambda contentSlot;
    public final StyleHost style;
    public final ValueCallback onAction;
    public final boolean checked;
    /**
     * Two flag words handed back to ListItem on replay; only the first is altered.
     */
    public final int changedFlags;
    public final int changedFlagsSecond;
    public final ContextMenuCallback onValueChange;
    public final ContextMenuCallback onLongPress;
    public final Modifier2 modifier;

    public ThemedContentInvoker(Modifier2 modifier, StyleHost style, boolean z, ColorDefaults colorDefaults, ValueCallback valueCallback, ComposableLambda composableLambda, boolean z2, ContextMenuCallback contextMenuCallback, ContextMenuCallback contextMenuCallback2, int i, int i2) {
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
        // Sets bit 0 of the stored flags before updateChangedFlags, so for example 0x30 becomes
        // 0x31; the second flag word goes through untouched.
        int iH = ComposeHelpers.updateChangedFlags(this.changedFlags | 1);
        int i = this.changedFlagsSecond;
        ItemList.ListItem(this.modifier, this.style, this.enabled, this.config, this.onAction, this.contentSlot, this.checked, this.onValueChange, this.onLongPress, composer, iH, i);
        return Unit.INSTANCE;
    }
}
