/*
 * Measures every child with the same constraints, sizes the layout to the largest child width and
 * height, and places all children at the origin through PlaceChildrenAction mode 0.
 */
package app.icons;

import app.ui3.ColumnMeasurePolicy;
import app.ui3.MeasureResult;
import app.ui3.MeasureScope;
import app.ui3.Measurable;
import app.ui3.Placeable;
import app.util.EmptyMaps;

import java.util.ArrayList;
import java.util.List;

public final class MaxSizeMeasurePolicy implements ColumnMeasurePolicy {
    public static final MaxSizeMeasurePolicy instance = new MaxSizeMeasurePolicy();
    @Override
    public final MeasureResult measure(MeasureScope measureScope, List list, long j) {
        ArrayList mutableList2 = new ArrayList<>(list.size());
        int size = list.size();
        int width = 0;
        int height = 0;
        // Widths and heights are maxed separately: children 30x10 and 20x40 give a 30x40 layout,
        // and no children give 0x0.
        for (int i = 0; i < size; i++) {
            Placeable placeable = ((Measurable) list.get(i)).measure(j);
            width = Math.max(width, placeable.width);
            height = Math.max(height, placeable.height);
            mutableList2.add(placeable);
        }
        PlaceChildrenAction placeChildrenAction = new PlaceChildrenAction(mutableList2, 0);
        return measureScope.layout(width, height, EmptyMaps.empty, placeChildrenAction);
    }
}
