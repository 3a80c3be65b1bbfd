/*
 * Immutable wrapper that only keeps a reference to one SizeFragment.
 */
package app.ui.callbacks;

import com.lanrovo.redwood.toolbox.fragment.SizeFragment;

public final class SizeFragmentHolder {
    public final SizeFragment fragment;

    public SizeFragmentHolder(SizeFragment fragment) {
        this.fragment = fragment;
    }
}
