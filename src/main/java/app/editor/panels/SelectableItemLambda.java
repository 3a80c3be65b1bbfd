package app.editor.panels;

import java.util.List;

import speaker.SpeakerItem;
import androidx.compose.runtime.Composer;

/**
 * Two row-item bodies in one class; variant 0 and any other value differ only in how a null
 * selectedIndex is treated and in the group key passed to b0.
 */
public final class SelectableItemLambda implements kotlin.jvm.functions.Function4 {
    public final int variant;
    public final List items;
    /**
     * Compared against SpeakerItem.id, not against the item's position in items.
     */
    public final Integer selectedIndex;
    public final kotlin.jvm.functions.Function1 onSelect;

    public SelectableItemLambda(List list, Integer num, kotlin.jvm.functions.Function1 valueCallback, int i) {
        this.variant = i;
        this.items = list;
        this.selectedIndex = num;
        this.onSelect = valueCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.variant) {
            case 0:
                k0.c_2 LazyRow = (k0.c_2) obj;
                int intValue = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int intValue2 = ((Number) obj4).intValue();
                // If the caller left bits 2 and 4 unset, record whether the row scope differs (4)
                // or not (2).
                if ((intValue2 & 6) == 0) {
                    intValue2 |= composer.changed(LazyRow) ? 4 : 2;
                }
                // Same for the position, using bits 16 and 32 (32 when d reports a difference).
                if ((intValue2 & 48) == 0) {
                    intValue2 |= composer.changed(intValue) ? 32 : 16;
                }
                // The mask 147 is 1|2|16|128. The body is forced whenever the masked flags are not
                // 146 (2|16|128). Otherwise S decides, and a skipped call goes to V instead.
                if (composer.shouldExecute((intValue2 & 147) != 146, intValue2 & 1)) {
                    // Throws if the position is outside items.
                    SpeakerItem item = (SpeakerItem) this.items.get(intValue);
                    int selected = item.id;
                    Integer num = this.selectedIndex;
                    // Without a selection, the first item counts as selected
                    boolean z = (num != null && selected == num.intValue()) || (num == null && intValue == 0);
                    composer.startReplaceGroup(1696872201);
                    // Both checks are evaluated because | does not short-circuit, so each argument
                    // is compared on every pass.
                    boolean changed = composer.changed(this.onSelect) | composer.changed(item);
                    Object remembered = composer.rememberedValue();
                    // The click action is rebuilt only when onSelect or the item changed, or the
                    // slot holds u1.k.a; otherwise the stored instance is reused.
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        SelectItemAction selectItemAction = new SelectItemAction(this.onSelect, item, 0);
                        composer.updateRememberedValue(selectItemAction);
                        remembered = selectItemAction;
                    }
                    SectionsKt.ActionButton(item, z, (kotlin.jvm.functions.Function0) remembered, composer, 0);
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            default:
                k0.c_2 LazyRow2 = (k0.c_2) obj;
                int intValue3 = ((Number) obj2).intValue();
                Composer composer2 = (Composer) obj3;
                int intValue4 = ((Number) obj4).intValue();
                if ((intValue4 & 6) == 0) {
                    intValue4 |= composer2.changed(LazyRow2) ? 4 : 2;
                }
                if ((intValue4 & 48) == 0) {
                    intValue4 |= composer2.changed(intValue3) ? 32 : 16;
                }
                if (composer2.shouldExecute((intValue4 & 147) != 146, intValue4 & 1)) {
                    SpeakerItem item2 = (SpeakerItem) this.items.get(intValue3);
                    int selected2 = item2.id;
                    Integer num2 = this.selectedIndex;
                    // Unlike variant 0, a null selection leaves every item unselected.
                    boolean z2 = num2 != null && selected2 == num2.intValue();
                    composer2.startReplaceGroup(-1166646245);
                    boolean changed2 = composer2.changed(this.onSelect) | composer2.changed(item2);
                    Object remembered2 = composer2.rememberedValue();
                    if (changed2 || remembered2 == Composer.Companion.getEmpty()) {
                        // The trailing 1 mirrors this variant; variant 0 builds its action with 0.
                        SelectItemAction selectItemAction2 = new SelectItemAction(this.onSelect, item2, 1);
                        composer2.updateRememberedValue(selectItemAction2);
                        remembered2 = selectItemAction2;
                    }
                    SectionsKt.ActionButton(item2, z2, (kotlin.jvm.functions.Function0) remembered2, composer2, 0);
                    composer2.endReplaceGroup();
                } else {
                    composer2.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
