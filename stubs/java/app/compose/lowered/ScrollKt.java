package app.compose.lowered;

/*
 * Stand-in glue, not app code: a Java view of Compose's lowered entry points for androidx.compose.foundation.ScrollKt.
 * Decompiled Kotlin callers pass the composer explicitly; Kotlin itself cannot call a
 * @Composable function from such a function, Java can. Each method hands its arguments on
 * unchanged to androidx.compose.foundation.ScrollKt.
 */
public final class ScrollKt {
    private ScrollKt() {
    }

    public static androidx.compose.foundation.ScrollState rememberScrollState(int p0, androidx.compose.runtime.Composer p1, int p2, int p3) {
        return androidx.compose.foundation.ScrollKt.rememberScrollState(p0, p1, p2, p3);
    }
}
