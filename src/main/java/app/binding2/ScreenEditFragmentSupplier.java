/*
 * Returns, by id, either the host activity (id 0) or the ScreenEditFragment itself (any other id),
 * each time invoke is called.
 */
package app.binding2;

import com.lanrovo.videoeditor.ui.screen.single.ScreenEditFragment;
import functions.Function0;

public final class ScreenEditFragmentSupplier implements Function0 {
    public final int id;
    public final ScreenEditFragment fragment;

    public ScreenEditFragmentSupplier(ScreenEditFragment screenEditFragment, int i) {
        this.id = i;
        this.fragment = screenEditFragment;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                // requireActivity throws IllegalStateException when the fragment is not attached
                // to an activity.
                return this.fragment.requireActivity();
            default:
                return this.fragment;
        }
    }
}
