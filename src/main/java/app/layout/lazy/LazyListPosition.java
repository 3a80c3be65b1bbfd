package app.layout.lazy;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableIntState;


public final class LazyListPosition {
    public MutableIntState end;
    public MutableIntState start;

    /**
     * Only end feeds the modifier; start is not read here.
     */
    public static Modifier toModifier(LazyListPosition lazyListPosition) {
        MutableIntState state = lazyListPosition.end;
        return new LazyListModifier(state);
    }
}
