/*
 * Holds one prebuilt composable lambda and a preview function. The function emits that lambda
 * through z8_2.a when the composer's S check passes, or calls V otherwise. It then stores a
 * ComposeLambda built from $backtrack in the scope returned by composer.s(), if that scope is not
 * null.
 */
package app.preview;

import app.compose4.f_2;

import lambdas.ComposeLambda;

import app.ui6.z8_2;

import app.runtime.m1;
import app.runtime.o_2;

public abstract class PreviewContainer {
    public static final f_2 previewContent;

    static {
        previewContent = new f_2(-385002031, new ComposeLambda(8), false);
    }

    public static final void showPreview(final int $backtrack, o_2 composer) {
        composer.d0(1540641292);
        if (composer.S($backtrack & 1, $backtrack != 0)) {
            z8_2.a(null, null, 0L, 0L, 0f, 0f, null, previewContent, composer, 12582912, 127);
        } else {
            composer.V();
        }
        final m1 scopeUpdate = composer.s();
        if (scopeUpdate != null) {
            scopeUpdate.d = new ComposeLambda($backtrack, 7);
        }
    }
}
