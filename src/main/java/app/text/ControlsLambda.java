/*
 * Stores the arguments of one LabelKt.ControlBar call and replays it when invoked with a
 * ComposeContext, returning VoidResult.INSTANCE. The fields are named differently from what they
 * hold: $autoHideDelay keeps the ValueCallback, $icons the modifier, $style the IconSpec and
 * $wrapper the content lambda.
 */
package app.text;

import core.VoidResult;

import functions.SuspendFunction2;
import functions.ValueCallback;

import lambdas.ContentLambda;

import app.ui.modifier.Modifier2;

import runtime.ComposeContext;
import app.runtime.ComposeHelpers;

public final class ControlsLambda implements SuspendFunction2 {
    public final ValueCallback $autoHideDelay;
    public final Modifier2 $icons;
    public final String $label;
    public final IconSpec $style;
    public final long $typography;
    public final VisibilityState $visibility;
    public final long $width;
    public final ContentLambda $wrapper;
    public final int $changed;

    public ControlsLambda(ValueCallback valueCallback, Modifier2 modifier2, String str, IconSpec iconSpec, long typography, long width, VisibilityState visibilityState, ContentLambda contentLambda, int i) {
        this.$autoHideDelay = valueCallback;
        this.$icons = modifier2;
        this.$label = str;
        this.$style = iconSpec;
        this.$typography = typography;
        this.$width = width;
        this.$visibility = visibilityState;
        this.$wrapper = contentLambda;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeContext composer = (ComposeContext) obj;
        ValueCallback valueCallback = this.$autoHideDelay;
        Modifier2 modifier2 = this.$icons;
        String str = this.$label;
        IconSpec iconSpec = this.$style;
        long typography = this.$typography;
        long width = this.$width;
        VisibilityState visibilityState = this.$visibility;
        ContentLambda contentLambda = this.$wrapper;
        // Arguments go to ControlBar in constructor order, with typography before width. $changed
        // is ORed with 1 and passed through updateChangedFlags, so the lowest flag bit is always
        // set. The second invoke argument is not read.
        LabelKt.ControlBar(valueCallback, modifier2, str, iconSpec, typography, width, visibilityState, contentLambda, composer, ComposeHelpers.updateChangedFlags(this.$changed | 1));
        return VoidResult.INSTANCE;
    }
}
