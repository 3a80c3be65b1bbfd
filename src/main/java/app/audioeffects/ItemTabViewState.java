/*
 * Immutable view state holding an item list, a slider value, a separate display value and the
 * selected PendingFrame tab, compared field by field.
 */
package app.audioeffects;

import java.util.ArrayList;

public final class ItemTabViewState {
    public final ArrayList itemList;
    public final float sliderValue;
    public final float displayValue;
    public final PendingFrame tab;

    public ItemTabViewState(ArrayList arrayList, float f, float f2, PendingFrame pendingFrame) {
        this.itemList = arrayList;
        this.sliderValue = f;
        this.displayValue = f2;
        this.tab = pendingFrame;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemTabViewState)) {
            return false;
        }
        ItemTabViewState itemTabViewState = (ItemTabViewState) obj;
        // tab is compared by reference, so equality needs the same PendingFrame instance. The
        // floats use Float.compare, so a NaN value still equals itself.
        return this.itemList.equals(itemTabViewState.itemList) && Float.compare(this.sliderValue, itemTabViewState.sliderValue) == 0 && Float.compare(this.displayValue, itemTabViewState.displayValue) == 0 && this.tab == itemTabViewState.tab;
    }

    @Override
    public final int hashCode() {
        int result = this.itemList.hashCode() * 31;
        result = (Float.hashCode(this.sliderValue) + result) * 31;
        result = (Float.hashCode(this.displayValue) + result) * 31;
        // tab.hashCode is called directly, so tab must be non-null whenever hashCode is used.
        return this.tab.hashCode() + result;
    }

    @Override
    public final String toString() {
        // The text starts with ViewState, not the class name.
        return "ViewState(itemList=" + this.itemList + ", sliderValue=" + this.sliderValue + ", displayValue=" + this.displayValue + ", tab=" + this.tab + ")";
    }
}
