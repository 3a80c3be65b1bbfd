/*
 * Static helpers that give the index one step past a list element: forward adds one to the element
 * that gj0.n_2.u0 picks, and backward subtracts one from the element that gj0.n_2.l0 picks. For
 * example, a forward pick at index 7 gives 8.
 */
package app.layout.lazy;

import app.compose.ui.Orientation;

import java.util.List;

import lambdas.LazyMeasuredLines;
import lambdas.MeasuredLineItem;

public final class LazyListScrollUtils {
    public int index;
    public boolean forward;
    public int offset;
    public float fraction;
    public Object payload;

    public static int adjacentIndex(LazyMeasuredLines lazyMeasuredLines, boolean z) {
        return z ? ((MeasuredLineItem) gj0.n_2.u0((List) lazyMeasuredLines.items)).index + 1 : ((MeasuredLineItem) gj0.n_2.l0((List) lazyMeasuredLines.items)).index - 1;
    }

    public static int adjacentIndexFor(NoEffect noEffect, boolean z) {
        return z ? ((PendingFrame) gj0.n_2.u0((List) noEffect.items)).index + 1 : ((PendingFrame) gj0.n_2.l0((List) noEffect.items)).index - 1;
    }

    public static int adjacentLineIndex(LazyMeasuredLines lazyMeasuredLines, boolean z) {
        // Uses row for the vertical orientation and column otherwise, then steps by one in the
        // same way as the index helpers.
        return z ? (lazyMeasuredLines.orientation == Orientation.Vertical ? ((MeasuredLineItem) gj0.n_2.u0((List) lazyMeasuredLines.items)).row : ((MeasuredLineItem) gj0.n_2.u0((List) lazyMeasuredLines.items)).column) + 1 : (lazyMeasuredLines.orientation == Orientation.Vertical ? ((MeasuredLineItem) gj0.n_2.l0((List) lazyMeasuredLines.items)).row : ((MeasuredLineItem) gj0.n_2.l0((List) lazyMeasuredLines.items)).column) - 1;
    }
}
