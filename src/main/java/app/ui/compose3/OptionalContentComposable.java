/*
 * Wraps an optional content function in a replaceable Compose group and calls it with the captured
 * provider when it is present. mode chooses between two sets of group keys, one for 0 and one for
 * any other value; otherwise the two bodies are identical. The incoming flags decide whether the
 * group runs or the composer skips to its end, and invoke always returns Unit.
 */
package app.ui.compose3;

import app.lang.Unit;

import app.coroutine2.Composer;

import app.functions.ComposeFunction;
import app.functions.Function2;

public final class OptionalContentComposable implements Function2 {
    public final int mode;
    public final ComposeFunction content;
    public final ContentProvider provider;
    public final int changed;

    public OptionalContentComposable(ComposeFunction content, ContentProvider provider, int changed, int mode) {
        this.mode = mode;
        this.content = content;
        this.provider = provider;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        int mode = this.mode;
        Composer changed1 = (Composer) composer;
        int changed = (Integer) flags;
        switch (mode) {
            case 0:
                // Runs only when shouldExecute accepts bit 0 of flags and the test that the low
                // two bits are not 2; otherwise skipToGroupEnd is called instead.
                if (changed1.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // A null content still starts a group under its own key, so both paths reach
                    // the matching endReplaceableGroup call.
                    if (content == null) {
                        changed1.startReplaceableGroup(1545529013);
                    } else {
                        changed1.startReplaceableGroup(1573876428);
                        // Shift binds tighter than &, so this is (changed >> 3) & 8. A stored
                        // value of 64 gives 8 & 8 = 8, and 56 gives 7 & 8 = 0.
                        content.invoke(provider, changed1, this.changed >> 3 & 8);
                    }

                    changed1.endReplaceableGroup(false);
                } else {
                    changed1.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            // Every mode other than 0 lands here and uses the second pair of group keys.
            default:
                if (changed1.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    if (content == null) {
                        changed1.startReplaceableGroup(-869910668);
                    } else {
                        changed1.startReplaceableGroup(-582250963);
                        content.invoke(provider, changed1, this.changed >> 3 & 8);
                    }

                    changed1.endReplaceableGroup(false);
                } else {
                    changed1.skipToGroupEnd();
                }

                return Unit.INSTANCE;
        }
    }
}
