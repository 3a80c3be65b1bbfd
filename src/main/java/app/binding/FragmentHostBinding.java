/*
 * Holds a FrameLayout root and a FragmentContainerView; getRoot returns the root typed as a
 * FrameLayout.
 */
package app.binding;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;

public final class FragmentHostBinding implements ViewBinding {
  public final FrameLayout rootView;

  /**
   * Holds the container view exactly as passed to the constructor, with no lookup or null check.
   */
  public final FragmentContainerView fragmentContainer;

  public FragmentHostBinding(FrameLayout rootView,
      FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
