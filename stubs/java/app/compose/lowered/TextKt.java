/*
 * Reaches the mangled Text-Nvy7gAk of androidx.compose.material3.TextKt through a public method
 * handle, looked up when the class initializes, so a missing signature fails class initialization.
 * Checked throwables from the call come out wrapped in IllegalStateException.
 */
package app.compose.lowered;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

/*
 * Stand-in glue, not app code: a Java view of Compose's lowered entry points for androidx.compose.material3.TextKt.
 * Decompiled Kotlin callers pass the composer explicitly; Kotlin itself cannot call a
 * @Composable function from such a function, Java can. Each method hands its arguments on
 * unchanged to androidx.compose.material3.TextKt.
 */
public final class TextKt {
    private TextKt() {
    }

    private static MethodHandle find(String name, Class<?> ret, Class<?>... params) {
        try {
            return MethodHandles.publicLookup().findStatic(androidx.compose.material3.TextKt.class, name, MethodType.methodType(ret, params));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static final MethodHandle TEXT_NVY7GAK = find("Text-Nvy7gAk", void.class, java.lang.String.class, androidx.compose.ui.Modifier.class, long.class, androidx.compose.foundation.text.TextAutoSize.class, long.class, androidx.compose.ui.text.font.FontStyle.class, androidx.compose.ui.text.font.FontWeight.class, androidx.compose.ui.text.font.FontFamily.class, long.class, androidx.compose.ui.text.style.TextDecoration.class, androidx.compose.ui.text.style.TextAlign.class, long.class, int.class, boolean.class, int.class, int.class, kotlin.jvm.functions.Function1.class, androidx.compose.ui.text.TextStyle.class, androidx.compose.runtime.Composer.class, int.class, int.class, int.class);

    public static void Text(java.lang.String p0, androidx.compose.ui.Modifier p1, long p2, androidx.compose.foundation.text.TextAutoSize p3, long p4, androidx.compose.ui.text.font.FontStyle p5, androidx.compose.ui.text.font.FontWeight p6, androidx.compose.ui.text.font.FontFamily p7, long p8, androidx.compose.ui.text.style.TextDecoration p9, androidx.compose.ui.text.style.TextAlign p10, long p11, int p12, boolean p13, int p14, int p15, kotlin.jvm.functions.Function1<? super androidx.compose.ui.text.TextLayoutResult, kotlin.Unit> p16, androidx.compose.ui.text.TextStyle p17, androidx.compose.runtime.Composer p18, int p19, int p20, int p21) {
        try {
            TEXT_NVY7GAK.invoke(p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16, p17, p18, p19, p20, p21);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }
}
