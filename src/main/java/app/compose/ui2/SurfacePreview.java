package app.compose.ui2;

import app.compose.ComposeLambdaDispatcher;
import app.semantics.SemanticsModifier;


import app.layout2.ColorScheme;
import app.layout2.ScaffoldLayout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.runtime.internal.ComposableLambda;
import app.text.LambdaDispatcher;
import app.ui.compose3.ComposableLambdaDispatcher;
import app.ui.layout.FixedInsets;

import app.lambda.Callback;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.ui.Modifier;

public abstract class SurfacePreview {

    public static final ComposableLambda previewConfig = ComposableLambdaKt.composableLambdaInstance(-1936461457, false, new ComposeLambdaDispatcher(25));

    /**
     * Restartable composable. When the group is skipped, the caller's modifier is kept for the
     * restart block; otherwise the base chain is recorded.
     */
    public static final void PreviewContent(Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-203111968);
        // Bit 1 is always forced on here, so (dirty & 3) != 2 holds exactly when bit 0 of changed
        // is set.
        int dirty = changed | 6;
        Modifier usedModifier;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            // The semantics callback is created once and reused from the remembered slot on later
            // recompositions.
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = new LambdaDispatcher(28);
                composer.updateRememberedValue(remembered);
            }
            Callback properties = (Callback) remembered;
            Modifier.Companion base = Modifier.Companion;
            ScaffoldLayout.scaffold(SemanticsModifier.semantics(base, false, properties), null, null, null, null, 0, 0L, ((ColorScheme) MaterialTheme.INSTANCE.getColorScheme(composer, 0)).contentColor, new FixedInsets(0, 0), previewConfig, composer, 805306368, 126);
            usedModifier = base;
        } else {
            composer.skipToGroupEnd();
            usedModifier = modifier;
        }
        ScopeUpdateScope scopeUpdateScope = composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            // The restart block is given the original changed flags, not dirty.
            scopeUpdateScope.updateBlock = new ComposableLambdaDispatcher(usedModifier, changed, 1);
        }
    }
}
