package app.compose.lowered;

/*
 * Stand-in glue, not app code: a Java view of Compose's lowered entry points for androidx.compose.foundation.ImageKt.
 * Decompiled Kotlin callers pass the composer explicitly; Kotlin itself cannot call a
 * @Composable function from such a function, Java can. Each method hands its arguments on
 * unchanged to androidx.compose.foundation.ImageKt.
 */
public final class ImageKt {
    private ImageKt() {
    }

    public static void Image(androidx.compose.ui.graphics.vector.ImageVector p0, java.lang.String p1, androidx.compose.ui.Modifier p2, androidx.compose.ui.Alignment p3, androidx.compose.ui.layout.ContentScale p4, float p5, androidx.compose.ui.graphics.ColorFilter p6, androidx.compose.runtime.Composer p7, int p8, int p9) {
        androidx.compose.foundation.ImageKt.Image(p0, p1, p2, p3, p4, p5, p6, p7, p8, p9);
    }

    public static void Image(androidx.compose.ui.graphics.painter.Painter p0, java.lang.String p1, androidx.compose.ui.Modifier p2, androidx.compose.ui.Alignment p3, androidx.compose.ui.layout.ContentScale p4, float p5, androidx.compose.ui.graphics.ColorFilter p6, androidx.compose.runtime.Composer p7, int p8, int p9) {
        androidx.compose.foundation.ImageKt.Image(p0, p1, p2, p3, p4, p5, p6, p7, p8, p9);
    }
}
