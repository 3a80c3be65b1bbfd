/*
 * Composable body that, unless skipped, renders through TextFieldDefaults.render. It bounds the
 * incoming modifier with ContentDefaults limits and builds a solid brush from the content spec's
 * color. It wraps a remembered ContentLambda in a ScrollableHost that render receives as an
 * argument. Several captured fields feed both the host and render.
 */
package app.ui6;

import app.compose4.ComposableLambda;
import app.compose4.ComposableLambdaKt;
import app.compose5.ImageDefaults;
import app.compose5.PaddingScope;
import app.coroutine.ScrollState;
import app.di.definitions2.Shape;
import app.editor5.KeyboardOptions;
import app.editor5.TextFieldDefaults;
import app.functions.SuspendFunction2;
import app.gesture.GestureState;
import app.graphics.Brush;
import app.graphics.SolidColorBrush;
import app.input.FieldState;
import app.input.InteractionSource;
import app.lang.Unit;
import app.runtime.Composer;
import app.scroll.ScrollableHost;
import app.tooltip.TooltipBoxKt;
import app.tooltip.TooltipDefaults;
import app.ui.compose2.Density;
import app.ui.modifier.Modifier2;
import app.ui.modifier.ModifierCompanion;

public final class ScaffoldContent implements SuspendFunction2 {
    public final Density $bottomBar;
    public final Shape $containerColor;
    public final ContentSpec $contentColor;
    public final InteractionSource $contentWindowInsets;
    public final boolean $drawerGesturesEnabled;
    public final LazyBar $drawerState;
    public final FieldState $drawerShape;
    public final GestureState $drawerTonalElevation;
    public final PaddingScope $drawerScrimColor;
    public final KeyboardOptions $drawerContainerColor;
    public final Modifier2 $modifier;
    public final ScrollState $scrollState;
    public final Brush $brush;

    /**
     * Arguments are stored by position: shape goes into $drawerState, scope into $contentColor,
     * color2 into $drawerShape, z into $drawerGesturesEnabled, full into $contentWindowInsets,
     * fraction into $drawerTonalElevation, scrimDrag into $drawerScrimColor, fallback into
     * $bottomBar, animateFloat1 into $containerColor, tween into $drawerContainerColor,
     * specProvider into $scrollState and motion into $brush.
     */
    public ScaffoldContent(Modifier2 modifier2, LazyBar shape, ContentSpec scope, FieldState color2, boolean z, InteractionSource full, GestureState fraction, PaddingScope scrimDrag, Density fallback, Shape animateFloat1, KeyboardOptions tween, ScrollState specProvider, Brush motion) {
        this.$modifier = modifier2;
        this.$drawerState = shape;
        this.$contentColor = scope;
        this.$drawerShape = color2;
        this.$drawerGesturesEnabled = z;
        this.$contentWindowInsets = full;
        this.$drawerTonalElevation = fraction;
        this.$drawerScrimColor = scrimDrag;
        this.$bottomBar = fallback;
        this.$containerColor = animateFloat1;
        this.$drawerContainerColor = tween;
        this.$scrollState = specProvider;
        this.$brush = motion;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // The body may be skipped only when bit 0 is clear and the low two bits of the changed
        // flags equal 2.
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            // The replace group is opened and closed at once, so nothing is recorded inside it.
            composer.startReplaceGroup(-2026714080);
            composer.endGroup(false);
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier2 modifier = this.$modifier.then(companion);
            TooltipBoxKt.loadString(com.lanrovo.jalvomex.R.string.default_error_message, composer);
            float spacing = TooltipDefaults.spacing;
            Modifier2 sizedModifier = ImageDefaults.sizeIn(modifier, ContentDefaults.lowerBound, ContentDefaults.upperBound);
            ContentSpec scope = this.$contentColor;
            // The spec's packed long color becomes the SolidColorBrush passed to render, separate
            // from the captured $brush that goes into the content lambda.
            long color2 = scope.color;
            SolidColorBrush solidColorBrush = new SolidColorBrush(color2);
            Brush motion = this.$brush;
            GestureState fraction = this.$drawerTonalElevation;
            boolean z = this.$drawerGesturesEnabled;
            // Built through rememberLambda with a fixed key; it captures the gesture state, the
            // content spec, the captured brush and the enabled flag.
            ComposableLambda content = ComposableLambdaKt.rememberLambda(-98391231, new ContentLambda(5, fraction, scope, motion, z), composer);
            FieldState color22 = this.$drawerShape;
            InteractionSource full = this.$contentWindowInsets;
            LazyBar bar = this.$drawerState;
            PaddingScope specProvider = this.$drawerScrimColor;
            // The host shares the field state, interaction source, enabled flag and gesture state
            // with render, and only the host gets the bar, the padding scope, the spec and the
            // content lambda.
            ScrollableHost scrollableHost = new ScrollableHost(color22, full, bar, z, fraction, specProvider, scope, content);
            // Passes 0 for the three trailing flag arguments and null for the slot after the
            // keyboard options.
            TextFieldDefaults.render(this.$drawerShape, sizedModifier, this.$drawerGesturesEnabled, this.$bottomBar, this.$containerColor, this.$drawerContainerColor, null, this.$contentWindowInsets, this.$drawerTonalElevation, solidColorBrush, scrollableHost, this.$scrollState, composer, 0, 0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
