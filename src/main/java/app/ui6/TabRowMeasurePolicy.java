/*
 * Measures a row of tabs. It gets the tab measurables from measureScope.Q0, takes the largest
 * measurable.a(Integer.MAX_VALUE) as the row height, and measures every tab with one shared
 * constraint built from that height. The row width is the sum of the tab widths plus one spacing
 * at each end. Placement is left to TabRowLayout, which receives the placeables and a per-tab
 * width value in index-aligned lists.
 */
package app.ui6;

import java.util.ArrayList;
import java.util.List;

public final class TabRowMeasurePolicy implements ai0.e_2 {

    public final float spacing;
    public final c2.f_2 modifier;
    public final ai0.e_2 content;
    public final TabRowInfo tabs;
    public final int selectedIndex;
    public final ai0.f_2 tabIndicator;

    public TabRowMeasurePolicy(float spacing, c2.f_2 modifier, ai0.e_2 content, TabRowInfo tabs, int selectedIndex, ai0.f_2 tabIndicator) {
        super();
        this.spacing = spacing;
        this.modifier = modifier;
        this.content = content;
        this.tabs = tabs;
        this.selectedIndex = selectedIndex;
        this.tabIndicator = tabIndicator;
    }

    @Override
    public final Object invoke(Object layoutScopeImpl, Object constraints2) {
        final h3.a2_2 measureScope = (h3.a2_2) layoutScopeImpl;
        final h4.a_2 constraints = (h4.a_2) constraints2;
        final int i8 = measureScope.w0(TabConstants.minTabWidth);
        final int i11 = measureScope.w0(this.spacing);
        TabsKind tabsKind = TabsKind.Tabs;
        final List measurables = measureScope.Q0(this.modifier, tabsKind);
        // Tallest tab at unbounded width gives the row height
        Number number = 0;
        int size = measurables.size();
        for (int i = 0; i < size; i++) {
            h3.v0_2 measurable = (h3.v0_2) measurables.get(i);
            number = Math.max(number.intValue(), measurable.a(Integer.MAX_VALUE));
        }
        int i12 = number.intValue();
        // One constraint serves every tab, built from constraints.a, the converted minTabWidth i8
        // and the row height i12, which is passed twice.
        long tabConstraints = h4.a_2.b(constraints.a, i8, 0, i12, i12, 2);
        final ArrayList list = new ArrayList<>();
        final ArrayList list2 = new ArrayList<>();
        int size1 = measurables.size();
        for (int i = 0; i < size1; i++) {
            h3.v0_2 measurable = (h3.v0_2) measurables.get(i);
            final h3.n1_2 placeable = measurable.D(tabConstraints);
            // Each width value is the smaller of measurable.B(placeable.r) and placeable.g,
            // converted through U, minus twice SpacingTokens.horizontalPadding.
            float f1 = measureScope.U(Math.min(measurable.B(placeable.r), placeable.g)) - SpacingTokens.horizontalPadding * 2;
            list.add(placeable);
            list2.add(new h4.f_2(f1));
        }
        // Example: a spacing of 8 and tabs 100, 120 and 90 wide give 16 + 310 = 326. With no tabs
        // the row is 16 wide and 0 tall.
        Number number1 = i11 * 2;
        int size2 = list.size();
        for (int i = 0; i < size2; i++) {
            h3.n1_2 placeable = (h3.n1_2) list.get(i);
            number1 = number1.intValue() + placeable.g;
        }
        int i9 = number1.intValue();
        TabRowLayout tabRowLayout = new TabRowLayout(i11, list, measureScope, this.content, this.tabs, this.selectedIndex, list2, constraints, i9, i12, this.tabIndicator);
        return measureScope.i(i9, i12, mh0.s_2.g, tabRowLayout);
    }
}
