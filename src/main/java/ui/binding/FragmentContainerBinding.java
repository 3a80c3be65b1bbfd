/*
 * Wraps a single FragmentContainerView in a final field set by the constructor, implementing a_2
 * with no other members.
 */
package ui.binding;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;

import bb.a_2;

public final class FragmentContainerBinding implements a_2 {
    @NonNull
    public final FragmentContainerView fragmentContainer;

    public FragmentContainerBinding(@NonNull FragmentContainerView fragmentContainer) {
        this.fragmentContainer = fragmentContainer;
    }
}
