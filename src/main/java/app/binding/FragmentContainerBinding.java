/*
 * Wraps a single FragmentContainerView in a final field that the only constructor sets and nothing
 * changes afterwards.
 */
package app.binding;

import androidx.fragment.app.FragmentContainerView;

public final class FragmentContainerBinding implements bb.a_2 {
   public final FragmentContainerView fragmentContainer;

   public FragmentContainerBinding(FragmentContainerView fragmentContainer) {
      this.fragmentContainer = fragmentContainer;
   }
}
