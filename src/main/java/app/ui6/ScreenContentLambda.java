package app.ui6;

import androidx.compose.ui.unit.Density;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

/**
 * Recompose callback that keeps every argument of ScreenContent.render, so the call can be
 * repeated exactly as first made.
 */
public final class ScreenContentLambda implements kotlin.jvm.functions.Function2 {

    public final b1.g_2 state;
    public final Modifier modifier;
    public final boolean enabled;
    public final TextStyle textStyle;
    public final ColorsProvider colors;
    public final Density density;
    public final s0.z0_2 keyboardOptions;
    public final b1.f_2 interactionSource;
    public final ScrollState scrollState;
    public final Shape shape;
    public final ContentSpec spec;
    public final PaddingValues padding;

    /**
     * The trailing int is accepted but never stored.
     */
    public ScreenContentLambda(b1.g_2 state, Modifier modifier, boolean enabled, TextStyle textStyle,
            ColorsProvider colors, Density density, s0.z0_2 keyboardOptions, b1.f_2 interactionSource,
            ScrollState scrollState, Shape shape, ContentSpec spec, PaddingValues padding, int i) {
        super();
        this.state = state;
        this.modifier = modifier;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.colors = colors;
        this.density = density;
        this.keyboardOptions = keyboardOptions;
        this.interactionSource = interactionSource;
        this.scrollState = scrollState;
        this.shape = shape;
        this.spec = spec;
        this.padding = padding;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        // Flags are rebuilt from the constant 1, not from the original call, so each recomposition
        // passes the captured fields as they are.
        int i = RecomposeScopeImplKt.updateChangedFlags(1);
        ScreenContent.render(this.state, this.modifier, this.enabled, this.textStyle, this.colors, this.density,
                this.keyboardOptions, this.interactionSource, this.scrollState, this.shape, this.spec, this.padding,
                composer, i);
        return kotlin.Unit.INSTANCE;
    }
}
