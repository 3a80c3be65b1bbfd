/*
 * Wraps a search bar state in a two-argument function that renders EditorDialogs.SearchBar with
 * the given Composer. The constructor fixes the mode. The one-argument form gives mode 0, which
 * may skip rendering depending on the incoming int. The two-argument form gives mode 1, which
 * always renders with flags from updateChangedFlags(1).
 */
package app.editor.dialogs;

import app.coroutine2.ComposeUpdater;
import app.coroutine2.Composer;
import app.ping.SearchBarState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSlot implements Function2 {

    public final int mode;

    public final SearchBarState content;

    public ComposableSlot(SearchBarState searchBarState) {
        this.mode = 0;
        this.content = searchBarState;
    }

    public ComposableSlot(SearchBarState searchBarState, int i) {
        this.mode = 1;
        this.content = searchBarState;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        switch (mode) {
            case 0:
                Composer composer = (Composer) o;
                int intValue = ((Integer) o2).intValue();
                // Only the low two bits of the incoming int are read. Bit 1 is passed as the first
                // argument, and the second argument is false only when the bits equal 2; for
                // example, 6 gives 0 and false. When shouldExecute returns false, the group is
                // skipped to its end instead of drawn.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    EditorDialogs.SearchBar(content, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) o;
                ((Integer) o2).intValue();
                EditorDialogs.SearchBar(content, composer2, ComposeUpdater.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
