/*
 * Four-argument item renderer for a speaker list. Given an item scope, an index, a composer and
 * change flags, it takes speakers[index], decides whether that speaker is selected, and draws it
 * with PickerSectionsKt.renderSelectableRow together with a SelectSpeakerCallback bound to
 * onSelect. The callback object is kept in the composer's remembered slot and rebuilt only when
 * onSelect or the speaker reports a change. The two variants differ only in the group key passed
 * to c0, the callback variant, and the selection rule.
 */
package app.speaker;

import app.home.lifecycle.ListOptions;
import app.speaker.model.Speaker;
import app.ui.mediapicker.PickerSectionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class SpeakerListContent implements uj0.g_2 {

    /**
     * 0 uses the exact-id rule. Any other value also marks index 0 as selected when selectedId is
     * null.
     */
    public final int variant;

    public final List speakers;

    /**
     * Null means no speaker is chosen. With variant 0, no row is then marked selected.
     */
    public final Integer selectedId;

    public final ListOptions listOptions;

    public final Function1 onSelect;

    public SpeakerListContent(List speakers, Integer num, ListOptions listOptions, Function1 onSelect, int i) {
        this.variant = i;
        this.speakers = speakers;
        this.selectedId = num;
        this.listOptions = listOptions;
        this.onSelect = onSelect;
    }

    @Override
    public final Object b(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (variant) {
            case 0:
                k0.c_2 position = (k0.c_2) obj;
                // index goes straight to speakers.get, so an index outside the list throws
                // IndexOutOfBoundsException.
                int index = ((Number) obj2).intValue();
                u1.o_2 composer = (u1.o_2) obj3;
                int flags = ((Number) obj4).intValue();
                // Merge the change state of the item scope and the index into the flags
                int changedFlags;
                // Bits 2 and 4 (mask 6) concern the item scope. When the caller left both clear,
                // the code adds 4 or 2 from composer.g(position). Otherwise the caller's bits are
                // kept as they are.
                if ((flags & 6) == 0) {
                    changedFlags = (composer.g(position) ? 4 : 2) | flags;
                } else {
                    changedFlags = flags;
                }
                // In the same way, bits 16 and 32 (mask 0x30) are filled in for the index from
                // composer.e(index), but only when the caller set neither.
                if ((flags & 0x30) == 0) {
                    changedFlags |= composer.e(index) ? 32 : 16;
                }
                // The second argument is false only when the bits under mask 147 equal exactly 146
                // (bits 2, 16 and 128 set, bit 1 clear). Example: flags 0 with both checks false
                // gives 2|16 = 18, and 18 & 147 = 18, which is not 146, so true is passed.
                if (composer.T(changedFlags & 1, (changedFlags & 147) != 146)) {
                    Speaker speaker = (Speaker) speakers.get(index);
                    composer.c0(309908842);
                    int id = speaker.id;
                    Integer selected = this.selectedId;
                    // A null selectedId never matches, so intValue is called only on a non-null
                    // value.
                    boolean isSelected = selected != null && id == selected.intValue();
                    Function1 onSelect = this.onSelect;
                    // Bitwise | instead of || makes both composer.g calls run every time, even
                    // when the first one returns true.
                    boolean changed = composer.g(onSelect) | composer.g(speaker);
                    Object rememberedValue = composer.O();
                    // A new SelectSpeakerCallback is built and stored with n0 when either input
                    // changed or the stored value equals u1.k.a. Otherwise the earlier callback
                    // object is reused.
                    if (changed || rememberedValue == u1.k.a) {
                        rememberedValue = new SelectSpeakerCallback(onSelect, speaker, 0);
                        composer.n0(rememberedValue);
                    }
                    // The row receives the remembered callback, so invoking that callback sends
                    // this speaker's id to onSelect.
                    PickerSectionsKt.renderSelectableRow(speaker, isSelected, listOptions, (Function0) rememberedValue, composer, 0);
                    composer.r(false);
                } else {
                    // When T returns false, the row body is skipped entirely, including the
                    // speakers.get call.
                    composer.W();
                }
                return Unit.INSTANCE;
            default:
                // Flag handling matches variant 0. Only the group key, the selection rule and the
                // callback variant differ.
                k0.c_2 position2 = (k0.c_2) obj;
                int index2 = ((Number) obj2).intValue();
                u1.o_2 composer2 = (u1.o_2) obj3;
                int flags2 = ((Number) obj4).intValue();
                int changedFlags2;
                if ((flags2 & 6) == 0) {
                    changedFlags2 = (composer2.g(position2) ? 4 : 2) | flags2;
                } else {
                    changedFlags2 = flags2;
                }
                if ((flags2 & 0x30) == 0) {
                    changedFlags2 |= composer2.e(index2) ? 32 : 16;
                }
                if (composer2.T(changedFlags2 & 1, (changedFlags2 & 147) != 146)) {
                    Speaker speaker2 = (Speaker) speakers.get(index2);
                    composer2.c0(1416326175);
                    int id2 = speaker2.id;
                    Integer selected2 = this.selectedId;
                    // Without a selection the first speaker is shown as selected
                    boolean isSelected2 = selected2 != null && id2 == selected2.intValue() || selected2 == null && index2 == 0;
                    Function1 onSelect2 = this.onSelect;
                    boolean changed2 = composer2.g(onSelect2) | composer2.g(speaker2);
                    Object rememberedValue2 = composer2.O();
                    if (changed2 || rememberedValue2 == u1.k.a) {
                        rememberedValue2 = new SelectSpeakerCallback(onSelect2, speaker2, 1);
                        composer2.n0(rememberedValue2);
                    }
                    PickerSectionsKt.renderSelectableRow(speaker2, isSelected2, listOptions, (Function0) rememberedValue2, composer2, 0);
                    composer2.r(false);
                } else {
                    composer2.W();
                }
                return Unit.INSTANCE;
        }
    }
}
