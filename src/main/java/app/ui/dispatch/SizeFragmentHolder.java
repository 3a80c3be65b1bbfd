/*
 * Holds a reference to one SizeFragment and has no other behavior.
 */
package app.ui.dispatch;

import com.lanrovo.redwood.toolbox.fragment.SizeFragment;

public final class SizeFragmentHolder {

    public final SizeFragment fragment;

    public SizeFragmentHolder(SizeFragment fragment) {
        this.fragment = fragment;
    }

}
