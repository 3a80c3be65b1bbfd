/*
 * Forwards Icon calls to Material3's IconKt: three overloads reach its name-mangled methods
 * through method handles looked up once, when this class loads; the Painter-and-ColorProducer
 * overload calls directly.
 */
package app.compose.lowered;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

/*
 * Stand-in glue, not app code: a Java view of Compose's lowered entry points for androidx.compose.material3.IconKt.
 * Decompiled Kotlin callers pass the composer explicitly; Kotlin itself cannot call a
 * @Composable function from such a function, Java can. Each method hands its arguments on
 * unchanged to androidx.compose.material3.IconKt.
 */
public final class IconKt {
    private IconKt() {
    }

    private static MethodHandle find(String name, Class<?> ret, Class<?>... params) {
        try {
            return MethodHandles.publicLookup().findStatic(androidx.compose.material3.IconKt.class, name, MethodType.methodType(ret, params));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static final MethodHandle ICON_WW6ATOC = find("Icon-ww6aTOc", void.class, androidx.compose.ui.graphics.vector.ImageVector.class, java.lang.String.class, androidx.compose.ui.Modifier.class, long.class, androidx.compose.runtime.Composer.class, int.class, int.class);

    public static void Icon(androidx.compose.ui.graphics.vector.ImageVector p0, java.lang.String p1, androidx.compose.ui.Modifier p2, long p3, androidx.compose.runtime.Composer p4, int p5, int p6) {
        try {
            ICON_WW6ATOC.invoke(p0, p1, p2, p3, p4, p5, p6);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }

    private static final MethodHandle ICON_WW6ATOC2 = find("Icon-ww6aTOc", void.class, androidx.compose.ui.graphics.ImageBitmap.class, java.lang.String.class, androidx.compose.ui.Modifier.class, long.class, androidx.compose.runtime.Composer.class, int.class, int.class);

    public static void Icon(androidx.compose.ui.graphics.ImageBitmap p0, java.lang.String p1, androidx.compose.ui.Modifier p2, long p3, androidx.compose.runtime.Composer p4, int p5, int p6) {
        try {
            ICON_WW6ATOC2.invoke(p0, p1, p2, p3, p4, p5, p6);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }

    private static final MethodHandle ICON_WW6ATOC3 = find("Icon-ww6aTOc", void.class, androidx.compose.ui.graphics.painter.Painter.class, java.lang.String.class, androidx.compose.ui.Modifier.class, long.class, androidx.compose.runtime.Composer.class, int.class, int.class);

    public static void Icon(androidx.compose.ui.graphics.painter.Painter p0, java.lang.String p1, androidx.compose.ui.Modifier p2, long p3, androidx.compose.runtime.Composer p4, int p5, int p6) {
        try {
            ICON_WW6ATOC3.invoke(p0, p1, p2, p3, p4, p5, p6);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }

    public static void Icon(androidx.compose.ui.graphics.painter.Painter p0, androidx.compose.ui.graphics.ColorProducer p1, java.lang.String p2, androidx.compose.ui.Modifier p3, androidx.compose.runtime.Composer p4, int p5, int p6) {
        androidx.compose.material3.IconKt.Icon(p0, p1, p2, p3, p4, p5, p6);
    }
}
