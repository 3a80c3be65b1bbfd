/*
 * Holds start and end states; toModifier wraps only end in a LazyListModifier.
 */
package app.layout.lazy;

import app.combinators.Modifier;

import app.coroutine2.a1_2;

public final class LazyListPosition {
    public a1_2 end;
    public a1_2 start;

    public static Modifier toModifier(LazyListPosition lazyListPosition) {
        a1_2 state = lazyListPosition.end;
        return new LazyListModifier(state);
    }
}
