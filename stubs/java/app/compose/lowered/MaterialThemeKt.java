package app.compose.lowered;

/*
 * Stand-in glue, not app code: a Java view of Compose's lowered entry points for androidx.compose.material3.MaterialTheme.
 * Decompiled Kotlin callers pass the composer explicitly; Kotlin itself cannot call a
 * @Composable function from such a function, Java can. Each method hands its arguments on
 * unchanged to androidx.compose.material3.MaterialTheme.
 */
public final class MaterialThemeKt {
    private MaterialThemeKt() {
    }

    public static androidx.compose.material3.ColorScheme getColorScheme(androidx.compose.runtime.Composer composer, int changed) {
        return androidx.compose.material3.MaterialTheme.INSTANCE.getColorScheme(composer, changed);
    }
}
