/*
 * Immutable value holding the group and item lists, slider value and integer intensity for the
 * filter screen. Equality is by value, so two states built from equal data compare equal.
 */
package app.audioeffects;

import java.util.ArrayList;

public final class FilterViewState {
    public final int intensity;
    public final ArrayList groupList;
    public final ArrayList itemList;
    public final float sliderValue;

    /**
     * The parameter order puts intensity last, unlike the field order, so callers must pass
     * sliderValue before intensity.
     */
    public FilterViewState(ArrayList groupList, ArrayList itemList, float sliderValue, int intensity) {
        this.groupList = groupList;
        this.itemList = itemList;
        this.sliderValue = sliderValue;
        this.intensity = intensity;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FilterViewState)) {
            return false;
        }
        FilterViewState filterViewState = (FilterViewState) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which matches
        // Float.hashCode used in hashCode.
        return this.groupList.equals(filterViewState.groupList) && this.itemList.equals(filterViewState.itemList) && Float.compare(this.sliderValue, filterViewState.sliderValue) == 0 && this.intensity == filterViewState.intensity;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in the same order as equals with multiplier 31. With hashes g, i, s
        // and n the result is ((g*31 + i)*31 + s)*31 + n.
        int result = this.groupList.hashCode() * 31;
        result = (this.itemList.hashCode() + result) * 31;
        result = (Float.hashCode(this.sliderValue) + result) * 31;
        return Integer.hashCode(this.intensity) + result;
    }

    @Override
    public final String toString() {
        // The text starts with ViewState, not the class name.
        StringBuilder builder = new StringBuilder("ViewState(groupList=");
        builder.append(this.groupList);
        builder.append(", itemList=");
        builder.append(this.itemList);
        builder.append(", sliderValue=");
        builder.append(this.sliderValue);
        builder.append(", intensity=");
        builder.append(this.intensity);
        builder.append(')');
        return builder.toString();
    }
}
