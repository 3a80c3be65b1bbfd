/*
 * Supplies values for AddIconFragment on demand, chosen by id: 0 returns the fragment's parent
 * fragment, and any other id returns the int stored under "areaId" in its arguments, boxed.
 */
package app.binding2;

import com.lanrovo.videoeditor.ui.screen.single.AddIconFragment;

import app.dispatch8.TypefaceDispatcher;
import functions.Function0;

public final class AddIconSupplier implements Function0 {
    public final int id;
    public final AddIconFragment fragment;

    public AddIconSupplier(AddIconFragment addIconFragment, int i) {
        this.id = i;
        this.fragment = addIconFragment;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                TypefaceDispatcher factory = AddIconFragment.layoutFactory;
                return this.fragment.requireParentFragment();
            default:
                TypefaceDispatcher factory2 = AddIconFragment.layoutFactory;
                // Bundle.getInt yields 0 when "areaId" is absent, and requireArguments throws
                // IllegalStateException when the fragment has no arguments.
                return this.fragment.requireArguments().getInt("areaId");
        }
    }
}
