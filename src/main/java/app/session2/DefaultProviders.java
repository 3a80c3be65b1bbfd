package app.session2;

import app.login2.ObjectProvider;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;


public abstract class DefaultProviders {
    public static final ProvidableCompositionLocal firstDefault;

    public static final ProvidableCompositionLocal secondDefault;

    static {
        // Each key gets its own provider instance, so the two keys are separate objects despite
        // the same argument.
        ObjectProvider provider = new ObjectProvider(29);
        ProvidableCompositionLocal key = CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), provider);
        firstDefault = key;
        ObjectProvider provider2 = new ObjectProvider(29);
        ProvidableCompositionLocal key2 = CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), provider2);
        secondDefault = key2;
    }
}
