/*
 * Returns one of two things for a MediaParentFragment. Kind 0 returns its activity, and any other
 * kind returns the fragment itself.
 */
package app.adapter;

import kotlin.jvm.functions.Function0;

import com.lanrovo.redwood.media.view.MediaParentFragment;

public final class MediaParentProvider implements Function0 {
    public final int kind;
    public final MediaParentFragment fragment;

    public MediaParentProvider(MediaParentFragment mediaParentFragment, int kind) {
        this.kind = kind;
        this.fragment = mediaParentFragment;
    }

    @Override // functions.ActionCallback
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // requireActivity throws IllegalStateException if the fragment is not attached to
                // an activity at call time.
                return this.fragment.requireActivity();
            default:
                return this.fragment;
        }
    }
}
