/*
 * Value holder for a grouped picker screen: the groups, the items in them, a float slider value
 * and an integer intensity. Equality checks all four fields, comparing the slider with
 * Float.compare, so NaN equals NaN while 0.0 and -0.0 differ. hashCode draws on the same four
 * fields, which keeps states that are equal hashing alike.
 */
package app.editor6;

import app.common.text.HashUtil;

import java.util.ArrayList;

/**
 * Both lists are held by reference, so changing a list after construction changes this state's
 * equality and hash as well.
 */
public final class GroupsViewState {
    public final ArrayList groupList;
    public final ArrayList itemList;
    public final float sliderValue;
    public final int intensity;
    
    public GroupsViewState(final ArrayList groupList, final ArrayList itemList, final float sliderValue, final int intensity) {
        this.groupList = groupList;
        this.itemList = itemList;
        this.sliderValue = sliderValue;
        this.intensity = intensity;
    }
    
    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof GroupsViewState && this.groupList.equals(((GroupsViewState)o).groupList) && this.itemList.equals(((GroupsViewState)o).itemList) && Float.compare(this.sliderValue, ((GroupsViewState)o).sliderValue) == 0 && this.intensity == ((GroupsViewState)o).intensity);
    }
    
    @Override
    public final int hashCode() {
        return Integer.hashCode(this.intensity) + HashUtil.mix(org.conscrypt.a_2.b(this.itemList, this.groupList.hashCode() * 31, 31), this.sliderValue, 31);
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("ViewState(groupList=");
        sb.append(this.groupList);
        sb.append(", itemList=");
        sb.append(this.itemList);
        sb.append(", sliderValue=");
        sb.append(this.sliderValue);
        sb.append(", intensity=");
        return org.conscrypt.a_2.j(sb, this.intensity, ')');
    }
}
