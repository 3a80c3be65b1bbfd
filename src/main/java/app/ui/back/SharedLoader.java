package app.ui.back;

import app.util.LazyValueFactory;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;


public abstract class SharedLoader {
    public static final ProvidableCompositionLocal LocalCoroutineLoader;

    static {
        // Built once in the static initializer and shared by every user of LocalCoroutineLoader.
        LazyValueFactory factory = new LazyValueFactory(23);
        LocalCoroutineLoader = CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), factory);
    }
}
