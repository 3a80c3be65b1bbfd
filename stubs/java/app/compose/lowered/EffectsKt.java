/*
 * Each method passes its arguments unchanged to the method of the same name in
 * androidx.compose.runtime.EffectsKt and returns nothing, so every call here does exactly what
 * that call does; this class adds nothing of its own.
 */
package app.compose.lowered;

/*
 * Stand-in glue, not app code: a Java view of Compose's lowered entry points for androidx.compose.runtime.EffectsKt.
 * Decompiled Kotlin callers pass the composer explicitly; Kotlin itself cannot call a
 * @Composable function from such a function, Java can. Each method hands its arguments on
 * unchanged to androidx.compose.runtime.EffectsKt.
 */
public final class EffectsKt {
    private EffectsKt() {
    }

    public static void SideEffect(kotlin.jvm.functions.Function0<kotlin.Unit> p0, androidx.compose.runtime.Composer p1, int p2) {
        androidx.compose.runtime.EffectsKt.SideEffect(p0, p1, p2);
    }

    public static void SideEffect(java.lang.Object p0, kotlin.jvm.functions.Function0<kotlin.Unit> p1, androidx.compose.runtime.Composer p2, int p3) {
        androidx.compose.runtime.EffectsKt.SideEffect(p0, p1, p2, p3);
    }

    public static void SideEffect(java.lang.Object p0, java.lang.Object p1, kotlin.jvm.functions.Function0<kotlin.Unit> p2, androidx.compose.runtime.Composer p3, int p4) {
        androidx.compose.runtime.EffectsKt.SideEffect(p0, p1, p2, p3, p4);
    }

    public static void SideEffect(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2, kotlin.jvm.functions.Function0<kotlin.Unit> p3, androidx.compose.runtime.Composer p4, int p5) {
        androidx.compose.runtime.EffectsKt.SideEffect(p0, p1, p2, p3, p4, p5);
    }

    public static void SideEffect(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2, java.lang.Object p3, kotlin.jvm.functions.Function0<kotlin.Unit> p4, androidx.compose.runtime.Composer p5, int p6) {
        androidx.compose.runtime.EffectsKt.SideEffect(p0, p1, p2, p3, p4, p5, p6);
    }

    public static void SideEffect(java.lang.Object[] p0, kotlin.jvm.functions.Function0<kotlin.Unit> p1, androidx.compose.runtime.Composer p2, int p3) {
        androidx.compose.runtime.EffectsKt.SideEffect(p0, p1, p2, p3);
    }

    public static void DisposableEffect(kotlin.jvm.functions.Function1<? super androidx.compose.runtime.DisposableEffectScope, ? extends androidx.compose.runtime.DisposableEffectResult> p0, androidx.compose.runtime.Composer p1, int p2) {
        androidx.compose.runtime.EffectsKt.DisposableEffect(p0, p1, p2);
    }

    public static void DisposableEffect(java.lang.Object p0, kotlin.jvm.functions.Function1<? super androidx.compose.runtime.DisposableEffectScope, ? extends androidx.compose.runtime.DisposableEffectResult> p1, androidx.compose.runtime.Composer p2, int p3) {
        androidx.compose.runtime.EffectsKt.DisposableEffect(p0, p1, p2, p3);
    }

    public static void DisposableEffect(java.lang.Object p0, java.lang.Object p1, kotlin.jvm.functions.Function1<? super androidx.compose.runtime.DisposableEffectScope, ? extends androidx.compose.runtime.DisposableEffectResult> p2, androidx.compose.runtime.Composer p3, int p4) {
        androidx.compose.runtime.EffectsKt.DisposableEffect(p0, p1, p2, p3, p4);
    }

    public static void DisposableEffect(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2, kotlin.jvm.functions.Function1<? super androidx.compose.runtime.DisposableEffectScope, ? extends androidx.compose.runtime.DisposableEffectResult> p3, androidx.compose.runtime.Composer p4, int p5) {
        androidx.compose.runtime.EffectsKt.DisposableEffect(p0, p1, p2, p3, p4, p5);
    }

    public static void DisposableEffect(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2, java.lang.Object p3, kotlin.jvm.functions.Function1<? super androidx.compose.runtime.DisposableEffectScope, ? extends androidx.compose.runtime.DisposableEffectResult> p4, androidx.compose.runtime.Composer p5, int p6) {
        androidx.compose.runtime.EffectsKt.DisposableEffect(p0, p1, p2, p3, p4, p5, p6);
    }

    public static void DisposableEffect(java.lang.Object[] p0, kotlin.jvm.functions.Function1<? super androidx.compose.runtime.DisposableEffectScope, ? extends androidx.compose.runtime.DisposableEffectResult> p1, androidx.compose.runtime.Composer p2, int p3) {
        androidx.compose.runtime.EffectsKt.DisposableEffect(p0, p1, p2, p3);
    }

    public static void LaunchedEffect(kotlin.jvm.functions.Function2<? super kotlinx.coroutines.CoroutineScope, ? super kotlin.coroutines.Continuation<? super kotlin.Unit>, ? extends java.lang.Object> p0, androidx.compose.runtime.Composer p1, int p2) {
        androidx.compose.runtime.EffectsKt.LaunchedEffect(p0, p1, p2);
    }

    public static void LaunchedEffect(java.lang.Object p0, kotlin.jvm.functions.Function2<? super kotlinx.coroutines.CoroutineScope, ? super kotlin.coroutines.Continuation<? super kotlin.Unit>, ? extends java.lang.Object> p1, androidx.compose.runtime.Composer p2, int p3) {
        androidx.compose.runtime.EffectsKt.LaunchedEffect(p0, p1, p2, p3);
    }

    public static void LaunchedEffect(java.lang.Object p0, java.lang.Object p1, kotlin.jvm.functions.Function2<? super kotlinx.coroutines.CoroutineScope, ? super kotlin.coroutines.Continuation<? super kotlin.Unit>, ? extends java.lang.Object> p2, androidx.compose.runtime.Composer p3, int p4) {
        androidx.compose.runtime.EffectsKt.LaunchedEffect(p0, p1, p2, p3, p4);
    }

    public static void LaunchedEffect(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2, kotlin.jvm.functions.Function2<? super kotlinx.coroutines.CoroutineScope, ? super kotlin.coroutines.Continuation<? super kotlin.Unit>, ? extends java.lang.Object> p3, androidx.compose.runtime.Composer p4, int p5) {
        androidx.compose.runtime.EffectsKt.LaunchedEffect(p0, p1, p2, p3, p4, p5);
    }

    public static void LaunchedEffect(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2, java.lang.Object p3, kotlin.jvm.functions.Function2<? super kotlinx.coroutines.CoroutineScope, ? super kotlin.coroutines.Continuation<? super kotlin.Unit>, ? extends java.lang.Object> p4, androidx.compose.runtime.Composer p5, int p6) {
        androidx.compose.runtime.EffectsKt.LaunchedEffect(p0, p1, p2, p3, p4, p5, p6);
    }

    public static void LaunchedEffect(java.lang.Object[] p0, kotlin.jvm.functions.Function2<? super kotlinx.coroutines.CoroutineScope, ? super kotlin.coroutines.Continuation<? super kotlin.Unit>, ? extends java.lang.Object> p1, androidx.compose.runtime.Composer p2, int p3) {
        androidx.compose.runtime.EffectsKt.LaunchedEffect(p0, p1, p2, p3);
    }
}
