/*
 * Renders the row at a given index of a stored list and marks it selected when its quality equals
 * that of a stored item. invoke fills in the position and index bits of the changed flags from the
 * composer when the caller left them unset. It then asks composer.T whether to draw, and calls
 * composer.W if not. Both kinds share this flag logic and differ only in the composable drawn and
 * in how the click callback is passed.
 */
package welratro.voice;

import ai.generation.QuaveRioQuality;
import app.callbacks.BoundCallbackLambda;
import app.layout.lazy.LazyListPosition;
import app.coroutine2.Composer;
import app.coroutine2.Composables;
import app.jalvomex.quality.QualityPickerKt;

import app.core.Unit;

import java.util.List;

import app.functions.Callback;
import app.functions.Function0;
import app.functions.ItemContent;

/**
 * Draws one row of a lazy list of QuaveRioQuality items. Kind 0 draws a MediaItemCard and any
 * other value draws a showToggleRow.
 */
public final class ItemListLambda implements ItemContent {
    public final int kind;
    public final List items;
    /**
     * May be null, in which case no row is marked selected.
     */
    public final QuaveRioQuality selectedItem;
    public final Callback onClick;

    public ItemListLambda(List items, QuaveRioQuality playToggle,
                                Callback callback, int kind) {
        this.kind = kind;
        this.items = items;
        this.selectedItem = playToggle;
        this.onClick = callback;
    }

    @Override
    public final Object invoke(Object scopeValue, Object indexValue, Object composerValue,
                         Object changedValue) {
        LazyListPosition position;
        int index;
        int value;
        List list;
        QuaveRioQuality item;
        boolean isSelected;
        QuaveRioQuality av;
        switch (this.kind) {
            case 0:
                position = (LazyListPosition) scopeValue;
                // indexValue may be any Number; its int value selects the list element, so an
                // index outside the list makes list.get throw.
                index = ((java.lang.Number) indexValue).intValue();
                Composer composer = (Composer) composerValue;
                value = ((java.lang.Number) changedValue).intValue();
                // Bits 2 and 4 (mask 6) describe the position argument; only when both are clear
                // does the composer decide, adding 4 when g returns true and 2 otherwise.
                if ((value & 6) != 0) {
                } else {
                    value |= composer.g(position) ? 4 : 2;
                }

                if ((value & 48) != 0) {
                } else {
                    // Bits 16 and 32 (mask 48) do the same for the index: e returning true adds
                    // 32, false adds 16.
                    value |= composer.e(index) ? 32 : 16;
                }

                // Mask 147 covers bits 1, 2, 16 and 128. With changedValue 128 and both checks
                // false, value becomes 146, so the comparison is false, bit 0 is 0, and T gets (0,
                // false). With changedValue 0, value becomes 18 and T gets (0, true).
                if (composer.T(value & 1, (value & 147) != 146)) {
                    list = this.items;
                    item = (QuaveRioQuality) list.get(index);
                    // This c0 with its fixed number is matched by r(false) after the draw; the W
                    // branch calls neither.
                    composer.c0(-158455400);
                    isSelected = false;
                    av = this.selectedItem;
                    // A row counts as selected only when selectedItem is non-null and the two
                    // quality values are equal under ==.
                    if (av != null) {
                        if (item.quality == av.quality) {
                            isSelected = true;
                        } else {
                            isSelected = false;
                        }
                    }

                    // The single | makes both g and i run on every pass, so the second check still
                    // runs when the first reports a change.
                    boolean dirty = composer.g(this.onClick) | composer.i(item);
                    Object value2 = composer.O();
                    // A new BoundCallbackLambda is built and stored with n0 only when onClick or
                    // item changed or nothing was stored yet; otherwise the object returned by O
                    // is reused.
                    if (dirty || value2 == Composables.Empty) {
                        value2 = new BoundCallbackLambda(this.onClick, 10, item);
                        composer.n0(value2);
                    }

                    // A null modifier and flags of 0 are passed, so the card depends only on the
                    // item, the selection and the cached callback.
                    ExportScreensKt.MediaItemCard(null, item, isSelected, (Function0) value2,
                            composer, 0);
                    composer.r(false);
                } else {
                    composer.W();
                }
                break;
            default:
                position = (LazyListPosition) scopeValue;
                index = ((java.lang.Number) indexValue).intValue();
                composer = (Composer) composerValue;
                value = ((java.lang.Number) changedValue).intValue();
                if ((value & 6) != 0) {
                } else {
                    value |= composer.g(position) ? 4 : 2;
                }

                if ((value & 48) != 0) {
                } else {
                    value |= composer.e(index) ? 32 : 16;
                }

                if (composer.T(value & 1, (value & 147) != 146)) {
                    list = this.items;
                    item = (QuaveRioQuality) list.get(index);
                    composer.c0(1583830695);
                    isSelected = false;
                    av = this.selectedItem;
                    if (av != null) {
                        if (item.quality == av.quality) {
                            isSelected = true;
                        } else {
                            isSelected = false;
                        }
                    }

                    // This kind passes onClick directly alongside the item instead of a cached
                    // bound callback, so no O or n0 calls are made.
                    QualityPickerKt.showToggleRow(null, isSelected, item, this.onClick,
                            composer, 0);
                    composer.r(false);
                } else {
                    composer.W();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
