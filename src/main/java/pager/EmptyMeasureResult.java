/*
 * Zero-size measure result with no alignment lines and a placeChildren that does nothing;
 * PagerStateDefaults uses it for its placeholder layout.
 */
package pager;

import app.ui3.MeasureResult;

import java.util.Map;

import collections.EmptyMaps;

/**
 * A {@link MeasureResult} that performs no layout passes.
 */
public final class EmptyMeasureResult implements MeasureResult {
    @Override
    public Map getAlignmentLines() {
        return EmptyMaps.map;
    }

    @Override
    public int getHeight() {
        return 0;
    }

    @Override
    public int getWidth() {
        return 0;
    }

    @Override
    public void placeChildren() {
    }
}
