/*
 * Supplies values for ScreenEditFragment by id. Id 0 combines the "screen_id" argument with the
 * stateHolder of the shared ProjectScenesViewModel through ComposeUtils2.of. Any other id returns
 * the "show_toolbar" argument.
 */
package app.binding2;

import app.async.ComposeUtils2;
import app.editor.ProjectScenesViewModel;
import app.mediautil.ColorsProperty;
import com.lanrovo.videoeditor.ui.screen.single.ScreenEditFragment;
import core.LazySerializer;
import functions.Function0;

public final class ScreenEditSupplier implements Function0 {
    public final int id;
    public final ScreenEditFragment fragment;

    public ScreenEditSupplier(ScreenEditFragment screenEditFragment, int i) {
        this.id = i;
        this.fragment = screenEditFragment;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                ColorsProperty[] properties = ScreenEditFragment.propertyDelegates;
                // getLong yields 0 when "screen_id" is missing, and that 0 is then what
                // ComposeUtils2.of receives.
                return ComposeUtils2.of(this.fragment.requireArguments().getLong("screen_id"), ((ProjectScenesViewModel) ((LazySerializer) this.fragment.sharedViewModel).getValue()).stateHolder);
            default:
                ColorsProperty[] properties2 = ScreenEditFragment.propertyDelegates;
                // getBoolean yields false when "show_toolbar" is missing, so the flag defaults to
                // off.
                return this.fragment.requireArguments().getBoolean("show_toolbar");
        }
    }
}
