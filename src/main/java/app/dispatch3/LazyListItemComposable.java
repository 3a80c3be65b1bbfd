/*
 * Turns a three-argument ComposableLambda into the four-argument item call. Kind 0 casts the scope
 * to LazyListHolder and any other kind casts it to PagerItem. Both branches drop the index and
 * forward scope, composer and masked flags.
 */
package app.dispatch3;

import app.compose4.ComposableLambda;

import functions.ComposeLambda3;

import lang.Unit;

import pager.PagerItem;

import app.runtime.Composer;

public final class LazyListItemComposable implements ComposeLambda3 {
    public final int kind;
    public final ComposableLambda content;

    public LazyListItemComposable(ComposableLambda content, int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0: {
                LazyListHolder scope = (LazyListHolder) obj;
                ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int intValue = (Integer) obj4;
                // If neither bit 2 nor bit 4 is set, records whether scope changed: 4 if it did, 2
                // if it did not.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(scope) ? 4 : 2;
                }
                // Bits 1, 2 and 128 decide whether to run. For example, flags 128 with an
                // unchanged scope become 130, so the second argument is false.
                if (composer.shouldExecute(intValue & 1, (intValue & 131) != 130)) {
                    // Only bits 2, 4 and 8 are passed on, so 134 & 14 gives 6.
                    content.invoke(scope, composer, (intValue & 14));
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                PagerItem scope = (PagerItem) obj;
                ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int intValue = (Integer) obj4;
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(scope) ? 4 : 2;
                }
                if (composer.shouldExecute(intValue & 1, (intValue & 131) != 130)) {
                    content.invoke(scope, composer, (intValue & 14));
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
