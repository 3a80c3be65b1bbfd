/*
 * Each call creates a new, separate Compose mutable state holding the negation of the stored flag,
 * compared by structural equality.
 */
package app.compose2;


import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.SnapshotStateKt;

public final class ConstantBooleanSupplier implements Function0 {
    public final boolean value;

    public ConstantBooleanSupplier(boolean value) {
        this.value = value;
    }

    @Override
    public final Object invoke() {
        return SnapshotStateKt.mutableStateOf(!this.value, SnapshotStateKt.structuralEqualityPolicy());
    }
}
