/*
 * Deferred action that holds a target and an int. Modes 0 and 1 pass the int to the target as a
 * one-argument function. Any other mode treats the target as a NewMusicFragment and scrolls its
 * binding's scrollView to that int on the x axis.
 */
package app.editor.dialogs;

import com.lanrovo.videoeditor.ui.music.NewMusicFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public final class ScrollToAction implements Function0 {

    public final int mode;
    public final Object target;
    public final int index;

    /**
     * Argument order is target, value, then mode, while the fields are set mode first. Swapping
     * the two ints at a call site would choose the wrong branch.
     */
    public ScrollToAction(Object obj, int i, int i2) {
        this.mode = i2;
        this.target = obj;
        this.index = i;
    }

    @Override
    public final Object invoke() {
        int i = mode;
        Unit unit = Unit.INSTANCE;
        int i2 = index;
        Object obj = target;
        switch (i) {
            case 0:
                ((Function1) obj).invoke(i2);
                return unit;
            case 1:
                ((Function1) obj).invoke(i2);
                return unit;
            default:
                NewMusicFragment newMusicFragment = (NewMusicFragment) obj;
                KProperty[] properties = NewMusicFragment.bindingProperties;
                // The y position is fixed at 0. The cast throws if the target in this mode is not
                // that fragment.
                newMusicFragment.getBinding().scrollView.scrollTo(i2, 0);
                return unit;
        }
    }
}
