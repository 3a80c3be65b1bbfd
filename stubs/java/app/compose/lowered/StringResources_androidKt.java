package app.compose.lowered;

/*
 * Stand-in glue, not app code: a Java view of Compose's lowered entry points for androidx.compose.ui.res.StringResources_androidKt.
 * Decompiled Kotlin callers pass the composer explicitly; Kotlin itself cannot call a
 * @Composable function from such a function, Java can. Each method hands its arguments on
 * unchanged to androidx.compose.ui.res.StringResources_androidKt.
 */
public final class StringResources_androidKt {
    private StringResources_androidKt() {
    }

    public static java.lang.String stringResource(int p0, androidx.compose.runtime.Composer p1, int p2) {
        return androidx.compose.ui.res.StringResources_androidKt.stringResource(p0, p1, p2);
    }

    public static java.lang.String stringResource(int p0, java.lang.Object[] p1, androidx.compose.runtime.Composer p2, int p3) {
        return androidx.compose.ui.res.StringResources_androidKt.stringResource(p0, p1, p2, p3);
    }
}
