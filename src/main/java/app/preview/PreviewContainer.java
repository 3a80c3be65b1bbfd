package app.preview;

import app.compose4.f_2;

import lambdas.ComposeLambda;

import app.ui6.z8_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;


public abstract class PreviewContainer {
    public static final f_2 previewContent;

    static {
        // Built once at class load, so every showPreview call reuses the same previewContent
        // instance.
        previewContent = new f_2(-385002031, new ComposeLambda(8), false);
    }

    public static final void showPreview(final int $backtrack, Composer composer) {
        composer.startRestartGroup(1540641292);
        // If S returns false, V runs instead of z8_2.a; the scope update below runs in both cases.
        if (composer.shouldExecute($backtrack != 0, $backtrack & 1)) {
            z8_2.a(null, null, 0L, 0L, 0f, 0f, null, previewContent, composer, 12582912, 127);
        } else {
            composer.skipToGroupEnd();
        }
        final ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new ComposeLambda($backtrack, 7));
        }
    }
}
