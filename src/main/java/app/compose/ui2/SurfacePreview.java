/*
 * Composable that draws a scaffold on a base modifier carrying semantics, using the content color
 * from the current color scheme and the previewConfig lambda as its content. It runs inside a
 * restart group, so the composer can skip it or later rerun it with the same modifier and changed
 * flags.
 */
package app.compose.ui2;

import app.compose.ComposeLambdaDispatcher;
import app.semantics.SemanticsModifier;

import app.combinators.ModifierChain;
import app.combinators.Modifier2;

import app.layout2.BoolLocal;
import app.layout2.ColorScheme;
import app.layout2.ScaffoldLayout;

import app.coroutine2.Composables;
import app.coroutine2.Composer;
import app.coroutine2.ScopeUpdateScope;

import app.ui.actions.ComposableLambda;
import app.text.LambdaDispatcher;
import app.ui.compose3.ComposableLambdaDispatcher;
import app.ui.layout.FixedInsets;

import app.lambda.Callback;

public abstract class SurfacePreview {

    public static final ComposableLambda previewConfig = new ComposableLambda(new ComposeLambdaDispatcher(25), false, -1936461457);

    public static final void PreviewContent(Modifier2 modifier, Composer composer, int changed) {
        composer.startRestartGroup(-203111968);
        // OR-ing in 6 sets bits 1 and 2, so the test below depends only on bit 0 of changed. A
        // changed of 0 gives dirty 6 and (dirty & 3) == 2, which is false; a changed of 1 gives
        // dirty 7 and 3, which is true.
        int dirty = changed | 6;
        Modifier2 usedModifier;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            Object remembered = composer.rememberedValue();
            // The callback is built once and then read back from the remembered slot on later
            // recompositions.
            if (remembered == Composables.EMPTY) {
                remembered = new LambdaDispatcher(28);
                composer.updateRememberedValue(remembered);
            }
            Callback properties = (Callback) remembered;
            ModifierChain base = ModifierChain.INSTANCE;
            ScaffoldLayout.scaffold(SemanticsModifier.semantics(base, false, properties), null, null, null, null, 0, 0L, ((ColorScheme) composer.consume(BoolLocal.local)).contentColor, new FixedInsets(0, 0), previewConfig, composer, 805306368, 126);
            usedModifier = base;
        } else {
            composer.skipToGroupEnd();
            usedModifier = modifier;
        }
        ScopeUpdateScope scopeUpdateScope = composer.endRestartGroup();
        // Null means no restart scope was recorded, so there is nothing to rerun.
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateBlock = new ComposableLambdaDispatcher(usedModifier, changed, 1);
        }
    }
}
