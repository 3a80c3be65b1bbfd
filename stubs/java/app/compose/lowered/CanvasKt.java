package app.compose.lowered;

/*
 * Stand-in glue, not app code: a Java view of Compose's lowered entry points for androidx.compose.foundation.CanvasKt.
 * Decompiled Kotlin callers pass the composer explicitly; Kotlin itself cannot call a
 * @Composable function from such a function, Java can. Each method hands its arguments on
 * unchanged to androidx.compose.foundation.CanvasKt.
 */
public final class CanvasKt {
    private CanvasKt() {
    }

    public static void Canvas(androidx.compose.ui.Modifier p0, kotlin.jvm.functions.Function1<? super androidx.compose.ui.graphics.drawscope.DrawScope, kotlin.Unit> p1, androidx.compose.runtime.Composer p2, int p3) {
        androidx.compose.foundation.CanvasKt.Canvas(p0, p1, p2, p3);
    }

    public static void Canvas(androidx.compose.ui.Modifier p0, java.lang.String p1, kotlin.jvm.functions.Function1<? super androidx.compose.ui.graphics.drawscope.DrawScope, kotlin.Unit> p2, androidx.compose.runtime.Composer p3, int p4) {
        androidx.compose.foundation.CanvasKt.Canvas(p0, p1, p2, p3, p4);
    }
}
