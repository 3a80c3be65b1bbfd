/*
 * ScreenIntent wrapping a list of items. It equals another such intent only when the two lists are
 * equal element by element, and its hash comes from the list.
 */
package editor.sheets;

import java.util.ArrayList;

import util.CollectionUtils;

public final class SetTemplatesModeItem extends ScreenIntent {
    public final ArrayList items;

    /**
     * The list reference is stored as passed, so equals and hashCode throw if it is null.
     */
    public SetTemplatesModeItem(ArrayList arrayList) {
        this.items = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SetTemplatesModeItem) {
                if (this.items.equals(((SetTemplatesModeItem) obj).items)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode();
    }

    @Override
    public final String toString() {
        // The text lists the items between the SetTemplatesModeBottomSheetItem(items= prefix and a
        // closing parenthesis.
        return CollectionUtils.appendItems(new StringBuilder("SetTemplatesModeBottomSheetItem(items="), this.items, ')');
    }
}
