package app.compose.lowered;

/*
 * Stand-in glue, not app code: a Java view of Compose's lowered entry points for androidx.compose.foundation.layout.SpacerKt.
 * Decompiled Kotlin callers pass the composer explicitly; Kotlin itself cannot call a
 * @Composable function from such a function, Java can. Each method hands its arguments on
 * unchanged to androidx.compose.foundation.layout.SpacerKt.
 */
public final class SpacerKt {
    private SpacerKt() {
    }

    public static void Spacer(androidx.compose.ui.Modifier p0, androidx.compose.runtime.Composer p1, int p2) {
        androidx.compose.foundation.layout.SpacerKt.Spacer(p0, p1, p2);
    }
}
