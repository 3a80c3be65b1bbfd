/*
 * Returns a value from a ScreenEditFragment each time it is invoked. Kind 0 returns the fragment's
 * current context, which Android gives as null while the fragment is detached; any other kind
 * returns the fragment itself.
 */
package app.ui.listeners;

import callbacks.ActionCallback;

import com.lanrovo.videoeditor.ui.screen.single.ScreenEditFragment;

public final class FragmentValueProvider implements ActionCallback {
    public final int kind;
    public final ScreenEditFragment fragment;

    public /* synthetic */ FragmentValueProvider(ScreenEditFragment screenEditFragment, int i) {
        this.kind = i;
        this.fragment = screenEditFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.fragment.getContext();
            default:
                return this.fragment;
        }
    }
}
