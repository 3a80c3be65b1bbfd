/*
 * Holds the data for one control item, which ItemsLambda and SlotLambda read field by field when
 * items are shown.
 */
package app.text;

import lambdas.ContentLambda;

import app.ui.modifier.Modifier2;

import app.paywall.IndexedLaunchAction;

import styles.ControlStyles;

public final class ControlsState {
    /**
     * ItemsLambda reads colors, shape or model from this, depending on whether the item is shown
     * as a bar, rail or drawer item.
     */
    public final ControlStyles artwork;
    public final boolean autoHide;
    public final IndexedLaunchAction autoHideDuration;
    public final ContentLambda checkbox;
    public final ContentLambda charLabel;
    public final Modifier2 hint;

    public ControlsState(boolean z, IndexedLaunchAction indexedLaunchAction, ContentLambda contentLambda, Modifier2 modifier2, ContentLambda contentLambda2, ControlStyles controlStyles) {
        this.autoHide = z;
        this.autoHideDuration = indexedLaunchAction;
        this.checkbox = contentLambda;
        this.hint = modifier2;
        this.charLabel = contentLambda2;
        this.artwork = controlStyles;
    }
}
