package app.compose.lowered;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

/*
 * Stand-in glue, not app code: a Java view of Compose's lowered entry points for androidx.compose.material3.ColorSchemeKt.
 * Decompiled Kotlin callers pass the composer explicitly; Kotlin itself cannot call a
 * @Composable function from such a function, Java can. Each method hands its arguments on
 * unchanged to androidx.compose.material3.ColorSchemeKt.
 */
public final class ColorSchemeKt {
    private ColorSchemeKt() {
    }

    private static MethodHandle find(String name, Class<?> ret, Class<?>... params) {
        try {
            return MethodHandles.publicLookup().findStatic(androidx.compose.material3.ColorSchemeKt.class, name, MethodType.methodType(ret, params));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static final MethodHandle CONTENTCOLORFOR_EK8ZF_U = find("contentColorFor-ek8zF_U", long.class, long.class, androidx.compose.runtime.Composer.class, int.class);

    public static long contentColorFor(long p0, androidx.compose.runtime.Composer p1, int p2) {
        try {
            return (long) CONTENTCOLORFOR_EK8ZF_U.invoke(p0, p1, p2);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }

    public static long getValue(int p0, androidx.compose.runtime.Composer p1, int p2) {
        return androidx.compose.material3.ColorSchemeKt.getValue(p0, p1, p2);
    }
}
