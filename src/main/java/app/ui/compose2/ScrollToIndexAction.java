/*
 * Callback that acts on a stored index. Kind 0 passes the index to a ValueCallback target; any
 * other kind scrolls the scroll view in a NewMusicFragment's binding using that index.
 */
package app.ui.compose2;

import com.lanrovo.videoeditor.ui.music.NewMusicFragment;

import functions.ActionCallback;
import functions.ValueCallback;

import lang.Unit;

import reflect.KProperty;

public final class ScrollToIndexAction implements ActionCallback {
    public final int kind;
    public final Object target;
    public final int index;

    /**
     * The argument order is target, index, kind. Swapping the two ints would silently change which
     * branch runs and which index is used.
     */
    public ScrollToIndexAction(Object obj, int i, int i2) {
        this.kind = i2;
        this.target = obj;
        this.index = i;
    }

    @Override
    public final Object invoke() {
        int i = kind;
        Object obj = target;
        int j = index;
        switch (i) {
            case 0: {
                ((ValueCallback) obj).invoke(j);
                return Unit.INSTANCE;
            }
            default: {
                NewMusicFragment newMusicFragment = (NewMusicFragment) obj;
                KProperty[] properties = NewMusicFragment.propertyDelegates;
                // The index becomes the first coordinate passed to scrollTo, with 0 as the second.
                newMusicFragment.getBinding15().scrollView.scrollTo(j, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
