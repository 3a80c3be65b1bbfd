/*
 * Draws one entry of a scrolling row of SpeakerItem values, with the list, the selected id and the
 * callback fixed at construction. Each call takes the row scope, an index, the composer and a
 * flags int. It looks up the item and decides whether it is selected. It then reuses or builds a
 * SelectItemAction and passes both to SectionsKt.ActionButton. The two branches differ only in how
 * a null selection is treated and in the int given to SelectItemAction.
 */
package app.editor.panels;

import java.util.List;

import speaker.SpeakerItem;

public final class SelectableItemLambda implements ai0.g_2 {
    /**
     * 0 picks the branch where a null selection marks the first item; any other value picks the
     * branch where it marks nothing.
     */
    public final int variant;
    public final List items;
    /**
     * Compared against each item's id, not its position; null means nothing was chosen.
     */
    public final Integer selectedIndex;
    public final ai0.c_2 onSelect;

    public SelectableItemLambda(List list, Integer num, ai0.c_2 valueCallback, int i) {
        this.variant = i;
        this.items = list;
        this.selectedIndex = num;
        this.onSelect = valueCallback;
    }

    @Override
    public final Object b(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.variant) {
            case 0:
                k0.c_2 LazyRow = (k0.c_2) obj;
                int intValue = ((Number) obj2).intValue();
                u1.o_2 composer = (u1.o_2) obj3;
                int intValue2 = ((Number) obj4).intValue();
                // Bits 2 and 4 are filled from composer.f only when neither is set yet, and bits
                // 16 and 32 likewise from composer.d; flags 0 with f true and d false become 4 |
                // 16 = 20.
                if ((intValue2 & 6) == 0) {
                    intValue2 |= composer.f(LazyRow) ? 4 : 2;
                }
                if ((intValue2 & 48) == 0) {
                    intValue2 |= composer.d(intValue) ? 32 : 16;
                }
                // The second argument is false only when bits 2, 16 and 128 are set and bit 1 is
                // clear: 146 & 147 is 146, while 20 & 147 is 16.
                if (composer.S(intValue2 & 1, (intValue2 & 147) != 146)) {
                    SpeakerItem item = (SpeakerItem) this.items.get(intValue);
                    int selected = item.id;
                    Integer num = this.selectedIndex;
                    // Without a selection, the first item counts as selected
                    boolean z = (num != null && selected == num.intValue()) || (num == null && intValue == 0);
                    composer.b0(1696872201);
                    boolean changed = composer.f(this.onSelect) | composer.f(item);
                    Object remembered = composer.N();
                    // A new action is built when either f check returns true or the stored object
                    // is u1.k.a; otherwise the object from N is reused.
                    if (changed || remembered == u1.k.a) {
                        SelectItemAction selectItemAction = new SelectItemAction(this.onSelect, item, 0);
                        composer.m0(selectItemAction);
                        remembered = selectItemAction;
                    }
                    SectionsKt.ActionButton(item, z, (ai0.a_2) remembered, composer, 0);
                    composer.q(false);
                } else {
                    composer.V();
                }
                return lh0.e0_2.a;
            default:
                k0.c_2 LazyRow2 = (k0.c_2) obj;
                int intValue3 = ((Number) obj2).intValue();
                u1.o_2 composer2 = (u1.o_2) obj3;
                int intValue4 = ((Number) obj4).intValue();
                if ((intValue4 & 6) == 0) {
                    intValue4 |= composer2.f(LazyRow2) ? 4 : 2;
                }
                if ((intValue4 & 48) == 0) {
                    intValue4 |= composer2.d(intValue3) ? 32 : 16;
                }
                if (composer2.S(intValue4 & 1, (intValue4 & 147) != 146)) {
                    SpeakerItem item2 = (SpeakerItem) this.items.get(intValue3);
                    int selected2 = item2.id;
                    Integer num2 = this.selectedIndex;
                    // A null selection leaves every item unselected here.
                    boolean z2 = num2 != null && selected2 == num2.intValue();
                    composer2.b0(-1166646245);
                    boolean changed2 = composer2.f(this.onSelect) | composer2.f(item2);
                    Object remembered2 = composer2.N();
                    if (changed2 || remembered2 == u1.k.a) {
                        SelectItemAction selectItemAction2 = new SelectItemAction(this.onSelect, item2, 1);
                        composer2.m0(selectItemAction2);
                        remembered2 = selectItemAction2;
                    }
                    SectionsKt.ActionButton(item2, z2, (ai0.a_2) remembered2, composer2, 0);
                    composer2.q(false);
                } else {
                    composer2.V();
                }
                return lh0.e0_2.a;
        }
    }
}
