/*
 * Returns the captured AreaFragment on demand. Both kind branches return the same fragment, so
 * kind does not affect the result.
 */
package app.editor.callbacks2;

import app.functions.ActionCallback;

import com.lanrovo.videoeditor.ui.AreaFragment;

public final class FragmentSupplier implements ActionCallback {
    public final int kind;
    public final AreaFragment fragment;

    public FragmentSupplier(AreaFragment areaFragment, int i) {
        this.kind = i;
        this.fragment = areaFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.fragment;
            default:
                return this.fragment;
        }
    }
}
