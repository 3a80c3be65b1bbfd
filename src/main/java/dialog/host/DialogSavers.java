package dialog.host;

import defaults.LocalDefaultLambda;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;


public abstract class DialogSavers {
    public static final ProvidableCompositionLocal confirmSaver;
    public static final ProvidableCompositionLocal dialogSaver;

    static {
        // Each saver gets its own factory instance, although both use the argument 19.
        LocalDefaultLambda factory = new LocalDefaultLambda(19);
        confirmSaver = CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), factory);
        LocalDefaultLambda factory2 = new LocalDefaultLambda(19);
        dialogSaver = CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), factory2);
    }
}
