/*
 * Measures lazy-list items on demand. The constructor fixes shared settings and builds a
 * constraint whose scrolling axis is unbounded. getAndMeasure turns an index into a
 * LazyListMeasuredItem that carries its key, content type, measured placeables and trailing
 * spacing.
 */
package app.dispatch3;

import app.ui.density.Constraints;

import density.ConstraintsHelper;

import java.util.List;

import lazylayout.LazyListMeasurable;

import lazylayout.LazyListMeasureScope;

import lifecycle.LifecycleRegistryOwner;

import app.ui.modifier.HorizontalMeasure;

import app.ui.modifier.VerticalMeasure;

public final class LazyListMeasureResult extends LifecycleRegistryOwner {
    /**
     * This is not the incoming value: the constructor derives it with one axis set to
     * Integer.MAX_VALUE.
     */
    public final long constraints;
    public final boolean reverse;
    public final LazyListMeasureScope measureScope;
    public final int itemCount;
    public final int spacing;

    public final HorizontalMeasure horizontal;

    public final VerticalMeasure vertical;

    public final int startPadding;
    public final int endPadding;
    public final long sizeLimits;

    public final LazyListItemsProvider itemsProvider;
    /**
     * Holds the same object as measureScope, and this is the reference passed to
     * measurePlaceables.
     */
    public final LazyListMeasureScope scope;
    public final IntSizeValue state;


    public LazyListMeasureResult(long constraints, boolean reverse, LazyListItemsProvider itemsProvider, LazyListMeasureScope measureScope, int itemCount, int spacing, HorizontalMeasure horizontal, VerticalMeasure vertical, int startPadding, int endPadding, long sizeLimits, IntSizeValue state) {
        super(6);
        this.reverse = reverse;
        this.measureScope = measureScope;
        this.itemCount = itemCount;
        this.spacing = spacing;
        this.horizontal = horizontal;
        this.vertical = vertical;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.sizeLimits = sizeLimits;
        this.state = state;
        this.itemsProvider = itemsProvider;
        this.scope = measureScope;
        // When reverse is true, the incoming max width is kept and height is unbounded. When
        // false, max height is kept and width is unbounded.
        this.constraints = ConstraintsHelper.create(reverse ? Constraints.maxWidth(constraints) : Integer.MAX_VALUE, !reverse ? Constraints.maxHeight(constraints) : Integer.MAX_VALUE, 5);
    }

    @Override
    public final LazyListMeasurable getAndMeasure(int index, int size, int alignment, long itemConstraints) {
        // Only index and itemConstraints are forwarded to measureItem.
        return this.measureItem(index, itemConstraints);
    }

    public final LazyListMeasuredItem measureItem(int index, long itemConstraints) {
        LazyListItemsProvider itemsProvider = this.itemsProvider;

        Object key = itemsProvider.getKey(index);
        Object contentType = itemsProvider.itemProvider.getContentType(index);
        List placeables = this.measurePlaceables(this.scope, index, itemConstraints);
        // The last item gets no trailing spacing. With itemCount 5 and spacing 8, index 4 gets 0
        // and index 3 gets 8.
        return new LazyListMeasuredItem(index, placeables, this.reverse, this.horizontal, this.vertical, this.measureScope.layoutScope.getLayoutDirection(), this.startPadding, this.endPadding, index == this.itemCount - 1 ? 0 : this.spacing, this.sizeLimits, key, contentType, this.state.itemState, itemConstraints);
    }

}
