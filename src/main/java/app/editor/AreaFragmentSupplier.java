/*
 * Wraps an AreaFragment as a no-argument Kotlin function, so it can be passed to code that expects
 * a Function0 supplier.
 */
package app.editor;

import com.lanrovo.videoeditor.ui.AreaFragment;

import kotlin.jvm.functions.Function0;

// Function returning the wrapped fragment, whatever its kind.
public final class AreaFragmentSupplier implements Function0 {
    public final int kind;
    public final AreaFragment fragment;

    public AreaFragmentSupplier(AreaFragment areaFragment, int kind) {
        this.kind = kind;
        this.fragment = areaFragment;
    }

    @Override
    public final Object invoke() {
        // Both branches hand back the stored reference, so a call never creates a new fragment.
        switch (this.kind) {
            case 0:
                return this.fragment;
            default:
                return this.fragment;
        }
    }
}
