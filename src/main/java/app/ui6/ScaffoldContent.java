package app.ui6;

import androidx.compose.runtime.internal.ComposableLambda;
import app.compose5.ImageDefaults;
import app.compose5.PaddingScope;
import androidx.compose.foundation.ScrollState;
import androidx.compose.ui.graphics.Shape;
import app.editor5.KeyboardOptions;
import app.editor5.TextFieldDefaults;
import kotlin.jvm.functions.Function2;
import app.gesture.GestureState;
import androidx.compose.ui.graphics.Brush;
import app.input.FieldState;
import app.input.InteractionSource;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import app.scroll.ScrollableHost;
import app.tooltip.TooltipBoxKt;
import app.tooltip.TooltipDefaults;
import androidx.compose.ui.unit.Density;
import app.compose.unmangled.Colors;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.SolidColor;

public final class ScaffoldContent implements Function2 {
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
    public final Modifier $modifier;
    public final ScrollState $scrollState;
    public final Brush $brush;

    public ScaffoldContent(Modifier modifier2, LazyBar shape, ContentSpec scope, FieldState color2, boolean z, InteractionSource full, GestureState fraction, PaddingScope scrimDrag, Density fallback, Shape animateFloat1, KeyboardOptions tween, ScrollState specProvider, Brush motion) {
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
        // Runs the body unless the low two changed bits equal 2, in which case the composer may
        // skip to the group end.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // This group is opened and closed immediately; the start and end calls must stay
            // paired.
            composer.startReplaceGroup(-2026714080);
            composer.endReplaceGroup();
            Modifier.Companion companion = Modifier.Companion;
            Modifier modifier = this.$modifier.then(companion);
            TooltipBoxKt.loadString(com.lanrovo.jalvomex.R.string.default_error_message, composer);
            float spacing = TooltipDefaults.spacing;
            Modifier sizedModifier = ImageDefaults.sizeIn(modifier, ContentDefaults.lowerBound, ContentDefaults.upperBound);
            ContentSpec scope = this.$contentColor;
            long color2 = scope.color;
            // A new brush is built from the content spec's color on every executed pass.
            SolidColor solidColorBrush = Colors.solid(color2);
            Brush motion = this.$brush;
            GestureState fraction = this.$drawerTonalElevation;
            boolean z = this.$drawerGesturesEnabled;
            // The content lambda receives fraction, scope, motion and the boolean flag;
            // ScrollableHost below wraps it.
            ComposableLambda content = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, -98391231, true, new ContentLambda(5, fraction, scope, motion, z));
            FieldState color22 = this.$drawerShape;
            InteractionSource full = this.$contentWindowInsets;
            LazyBar bar = this.$drawerState;
            PaddingScope specProvider = this.$drawerScrimColor;
            // ScrollableHost gets the same state objects that render receives directly, plus the
            // content lambda, so both see one set of instances.
            ScrollableHost scrollableHost = new ScrollableHost(color22, full, bar, z, fraction, specProvider, scope, content);
            // Arguments are positional; reordering the fields here changes what render receives,
            // since several share no type distinction at the call site.
            TextFieldDefaults.render(this.$drawerShape, sizedModifier, this.$drawerGesturesEnabled, this.$bottomBar, this.$containerColor, this.$drawerContainerColor, null, this.$contentWindowInsets, this.$drawerTonalElevation, solidColorBrush, scrollableHost, this.$scrollState, composer, 0, 0, 0);
        } else {
            // When skipped, none of the objects above are created.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
