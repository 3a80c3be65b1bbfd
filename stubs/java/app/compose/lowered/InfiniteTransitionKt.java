package app.compose.lowered;

/*
 * Stand-in glue, not app code: a Java view of Compose's lowered entry points for androidx.compose.animation.core.InfiniteTransitionKt.
 * Decompiled Kotlin callers pass the composer explicitly; Kotlin itself cannot call a
 * @Composable function from such a function, Java can. Each method hands its arguments on
 * unchanged to androidx.compose.animation.core.InfiniteTransitionKt.
 */
public final class InfiniteTransitionKt {
    private InfiniteTransitionKt() {
    }

    public static androidx.compose.animation.core.InfiniteTransition rememberInfiniteTransition(java.lang.String p0, androidx.compose.runtime.Composer p1, int p2, int p3) {
        return androidx.compose.animation.core.InfiniteTransitionKt.rememberInfiniteTransition(p0, p1, p2, p3);
    }

    public static androidx.compose.runtime.State<java.lang.Float> animateFloat(androidx.compose.animation.core.InfiniteTransition p0, float p1, float p2, androidx.compose.animation.core.InfiniteRepeatableSpec<java.lang.Float> p3, java.lang.String p4, androidx.compose.runtime.Composer p5, int p6, int p7) {
        return androidx.compose.animation.core.InfiniteTransitionKt.animateFloat(p0, p1, p2, p3, p4, p5, p6, p7);
    }
}
