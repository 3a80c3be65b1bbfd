/*
 * Value holder for a slider screen: its items, the raw slider position, the value shown to the
 * user and the active tab listener. Floats are compared with Float.compare, and the tab is
 * compared by reference, so two states are equal only when they share the same ActionClickListener
 * instance.
 */
package app.editor6;

import app.common.text.HashUtil;

import java.util.ArrayList;

public final class SliderViewState {
    public final ArrayList itemList;
    public final float sliderValue;
    public final float displayValue;
    public final ActionClickListener tab;
    
    public SliderViewState(final ArrayList itemList, final float sliderValue, final float displayValue, final ActionClickListener tab) {
        this.itemList = itemList;
        this.sliderValue = sliderValue;
        this.displayValue = displayValue;
        this.tab = tab;
    }
    
    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof SliderViewState && this.itemList.equals(((SliderViewState)o).itemList) && Float.compare(this.sliderValue, ((SliderViewState)o).sliderValue) == 0 && Float.compare(this.displayValue, ((SliderViewState)o).displayValue) == 0 && this.tab == ((SliderViewState)o).tab);
    }
    
    @Override
    public final int hashCode() {
        // Uses all four fields that equals compares; tab must be non-null here.
        return this.tab.hashCode() + HashUtil.mix(HashUtil.mix(this.itemList.hashCode() * 31, this.sliderValue, 31), this.displayValue, 31);
    }
    
    @Override
    public final String toString() {
        return "ViewState(itemList=" + this.itemList + ", sliderValue=" + this.sliderValue + ", displayValue=" + this.displayValue + ", tab=" + this.tab + ")";
    }
}
