/*
 * Supplies one of two values for a MediaFoldersFragment on demand. Kind 0 returns its parent
 * fragment, and any other kind returns that parent's ViewModelStore.
 */
package app.adapter;

import functions.ActionCallback;

import com.lanrovo.redwood.media.view.MediaFoldersFragment;

public final class MediaFoldersProvider implements ActionCallback {
    public final int kind;
    public final MediaFoldersFragment fragment;

    public MediaFoldersProvider(MediaFoldersFragment mediaFoldersFragment, int i) {
        this.kind = i;
        this.fragment = mediaFoldersFragment;
    }

    @Override // functions.ActionCallback
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // requireParentFragment throws IllegalStateException when there is no parent
                // fragment, so call this only while nested under one.
                return this.fragment.requireParentFragment();
            default:
                return this.fragment.requireParentFragment().getViewModelStore();
        }
    }
}
