/*
 * Zero-argument callback that, when invoked, passes the held speaker's id as an Integer to
 * onSelect and returns Unit. Both variant values behave the same. The id is read from the speaker
 * field at invoke time, not at construction.
 */
package app.speaker;

import app.speaker.model.Speaker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectSpeakerCallback implements Function0 {
    public final Function1 onSelect;

    public final int variant;

    public final Speaker speaker;

    public SelectSpeakerCallback(Function1 onSelect, Speaker speaker, int i) {
        this.variant = i;
        this.onSelect = onSelect;
        this.speaker = speaker;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                int id = speaker.id;
                // onSelect's own return value is discarded, and Unit is always returned.
                onSelect.invoke(Integer.valueOf(id));
                return Unit.INSTANCE;
            default:
                int id2 = speaker.id;
                onSelect.invoke(Integer.valueOf(id2));
                return Unit.INSTANCE;
        }
    }
}
