/*
 * Holds a FrameLayout and a FragmentContainerView as final fields set once by the constructor;
 * implements a_2.
 */
package ui.binding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;

import bb.a_2;

public final class FrameFragmentBinding implements a_2 {
    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    /**
     * Arguments are stored as given, without null checks.
     */
    public FrameFragmentBinding(@NonNull FrameLayout frame,
                @NonNull FragmentContainerView fragmentContainer) {
        this.frame = frame;
        this.fragmentContainer = fragmentContainer;
    }
}
