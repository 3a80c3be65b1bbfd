/*
 * Returns, for a MyMediaFragment, its parent fragment when kind is 0 and that parent's
 * ViewModelStore for any other kind.
 */
package app.adapter;

import functions.ActionCallback;

import com.lanrovo.redwood.media.view.MyMediaFragment;

public final class MyMediaProvider implements ActionCallback {
    public final int kind;
    public final MyMediaFragment fragment;

    public MyMediaProvider(MyMediaFragment myMediaFragment, int i) {
        this.kind = i;
        this.fragment = myMediaFragment;
    }

    @Override // functions.ActionCallback
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // This throws IllegalStateException if the fragment has no parent fragment when
                // invoked.
                return this.fragment.requireParentFragment();
            default:
                return this.fragment.requireParentFragment().getViewModelStore();
        }
    }
}
