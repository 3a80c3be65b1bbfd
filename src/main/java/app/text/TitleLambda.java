/*
 * Holds the arguments of one LabelKt.TitleRow call and replays it with the given ComposeContext,
 * returning VoidResult.INSTANCE.
 */
package app.text;

import core.VoidResult;

import functions.SuspendFunction2;

import lambdas.ContentLambda;

import app.ui.modifier.Modifier2;

import app.paywall.IndexedLaunchAction;

import runtime.ComposeContext;
import app.runtime.ComposeHelpers;

import styles.ControlStyles;

public final class TitleLambda implements SuspendFunction2 {
    public final ControlStyles $colors;
    public final ContentLambda $content;
    public final ContentLambda $contentWindowInsets;
    public final boolean $edgeToEdgeEnabled;
    public final IndexedLaunchAction $leadingRule;
    public final Modifier2 $modifier;
    public final String $title;

    /**
     * Arguments are stored in the order TitleRow takes them: title, edge-to-edge flag, leading
     * rule, the two content lambdas, modifier and colors.
     */
    public TitleLambda(String str, boolean z, IndexedLaunchAction indexedLaunchAction, ContentLambda contentLambda, ContentLambda contentLambda2, Modifier2 modifier2, ControlStyles controlStyles, int i) {
        this.$title = str;
        this.$edgeToEdgeEnabled = z;
        this.$leadingRule = indexedLaunchAction;
        this.$content = contentLambda;
        this.$contentWindowInsets = contentLambda2;
        this.$modifier = modifier2;
        this.$colors = controlStyles;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeContext composer = (ComposeContext) obj;
        // The changed flags come from the fixed constant 805306375 passed through
        // updateChangedFlags, so every replay passes the same flags. The second invoke argument is
        // ignored.
        LabelKt.TitleRow(this.$title, this.$edgeToEdgeEnabled, this.$leadingRule, this.$content, this.$contentWindowInsets, this.$modifier, this.$colors, composer, ComposeHelpers.updateChangedFlags(805306375));
        return VoidResult.INSTANCE;
    }
}
