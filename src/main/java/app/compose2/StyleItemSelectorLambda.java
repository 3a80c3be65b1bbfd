/*
 * Renders one row of a lazy list of model items, marking the row whose id matches selectedItem and
 * forwarding clicks to onClick, and skips the row when the composer reports that nothing changed.
 */
package app.compose2;

import functions.ComposeLambda3;
import functions.ValueCallback;
import java.util.List;
import lang.Unit;
import app.dispatch3.LazyListHolder;
import app.ai.ModelItem;
import app.util2.AppHelpers;
import app.runtime.Composer;

public final class StyleItemSelectorLambda implements ComposeLambda3 {
    public final ModelItem selectedItem;
    public final ValueCallback onClick;
    public final int flags;
    public final List items;
    
    public StyleItemSelectorLambda(final List items, final ModelItem selectedItem, final ValueCallback onClick, final int flags) {
        this.items = items;
        this.selectedItem = selectedItem;
        this.onClick = onClick;
        this.flags = flags;
    }
    
    public final Object b(final Object o, final Object o2, final Object o3, final Object o4) {
        final LazyListHolder lazyListHolder = (LazyListHolder)o;
        final int intValue = ((Number)o2).intValue();
        final Composer composer = (Composer)o3;
        int changed = ((Number)o4).intValue();
        // Record whether the item scope and index changed since the last composition
        if ((changed & 0x6) == 0x0) {
            changed |= (composer.changed(lazyListHolder) ? 4 : 2);
        }
        if ((changed & 0x30) == 0x0) {
            changed |= (composer.changed(intValue) ? 32 : 16);
        }
        // The second test is false only when bits 0x1, 0x2, 0x10 and 0x80 of changed read 0, 1, 1,
        // 1.
        if (composer.shouldExecute(changed & 0x1, (changed & 0x93) != 0x92)) {
            // An index outside items throws IndexOutOfBoundsException.
            final ModelItem modelItem = (ModelItem)this.items.get(intValue);
            composer.startReplaceGroup(-972466263);
            final ModelItem selectedItem = this.selectedItem;
            // A null selectedItem leaves every row unselected.
            final boolean isSelected = selectedItem != null && selectedItem.getId() == modelItem.getId();
            // Only bit 0x40 of flags survives: 0x40 >> 3 is 0x8, masking keeps 0x8, and << 3 gives
            // 0x40 again.
            AppHelpers.ModelItemContent(null, modelItem, isSelected, this.onClick, composer, (this.flags >> 3 & 0x8) << 3);
            composer.endGroup(false);
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
