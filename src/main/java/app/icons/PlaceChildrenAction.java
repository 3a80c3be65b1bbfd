/*
 * Places a list of already measured items inside a placement scope, with mode choosing the
 * strategy: stacked at the origin with relative placement, at per-item offsets, in a row with x
 * growing by each width, or stacked with plain placement. The list's element type depends on mode:
 * Placeable for modes 0, 2 and the default, MeasuredItem for mode 1.
 */
package app.icons;

import app.clipboard.Preconditions;
import app.functions.ValueCallback;
import app.lazy.MeasuredItem;
import app.ui.density.IntOffset;
import app.ui3.Placeable;
import app.ui3.PlacementScope;
import app.util.Unit;

import java.util.ArrayList;
import java.util.List;

public final class PlaceChildrenAction implements ValueCallback {
    public final ArrayList placeables;
    /**
     * Modes other than 0, 1 and 2 all take the default branch.
     */
    public final int mode;
    public PlaceChildrenAction(ArrayList arrayList, int i) {
        this.mode = i;
        this.placeables = arrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                {
                    PlacementScope scope = (PlacementScope) obj;
                    ArrayList arrayList = this.placeables;
                    int size = arrayList.size();
                    for (int i = 0; i < size; i++) {
                        PlacementScope.placeRelative(scope, (Placeable) arrayList.get(i), 0, 0);
                    }
                    return Unit.instance;
                }
            case 1:
                {
                    PlacementScope scope = (PlacementScope) obj;
                    ArrayList arrayList = this.placeables;
                    int size = arrayList.size();
                    for (int i = 0; i < size; i++) {
                        MeasuredItem item = (MeasuredItem) arrayList.get(i);
                        List itemPlaceables = item.placeables;
                        boolean placeAbsolute = item.placeAbsolute;
                        // Integer.MIN_VALUE in layoutSize means position() has not run yet, per
                        // the message, and this is reported through Preconditions.illegalState.
                        if (item.layoutSize == Integer.MIN_VALUE) {
                            Preconditions.illegalState("position() should be called first");
                        }
                        int count = itemPlaceables.size();
                        for (int index = 0; index < count; index++) {
                            Placeable placeable = (Placeable) itemPlaceables.get(index);
                            int[] offsets = item.offsets;
                            // offsets stores two ints per placeable: placeable 1 reads x from
                            // offsets[2] and y from offsets[3].
                            int offsetIndex = index * 2;
                            int x = offsets[offsetIndex];
                            // each x/y pair of the offsets array is packed into one long
                            long offset = IntOffset.plus(offsets[offsetIndex + 1] & 0xffffffffL | (long) x << 32, item.extraOffset);
                            if (placeAbsolute) {
                                PlacementScope.placeAt(scope, placeable, offset);
                            } else {
                                PlacementScope.placeRelativeAt(scope, placeable, offset);
                            }
                        }
                    }
                    return Unit.instance;
                }
            case 2:
                {
                    PlacementScope scope = (PlacementScope) obj;
                    ArrayList arrayList = this.placeables;
                    int size = arrayList.size();
                    int x = 0;
                    for (int i = 0; i < size; i++) {
                        Placeable placeable = (Placeable) arrayList.get(i);
                        PlacementScope.place(scope, placeable, x, 0);
                        // x advances by each width: widths 10, 20 and 5 go to x = 0, 10 and 30,
                        // while y stays 0.
                        x += placeable.width;
                    }
                    return Unit.instance;
                }
            default:
                {
                    PlacementScope scope = (PlacementScope) obj;
                    ArrayList arrayList = this.placeables;
                    int size = arrayList.size();
                    for (int i = 0; i < size; i++) {
                        // Unlike mode 0, this uses place instead of placeRelative.
                        PlacementScope.place(scope, (Placeable) arrayList.get(i), 0, 0);
                    }
                    return Unit.instance;
                }
        }
    }
}
