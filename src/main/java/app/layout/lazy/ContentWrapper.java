/*
 * Adapts a stored composable content lambda to a four-argument function, passing on the item, the
 * composer and a reduced flags value. caseIndex only decides how the item is cast, to
 * LazyListPosition for 0 and to LineItemScope otherwise; the logic is the same in both cases. The
 * second argument is ignored.
 */
package app.layout.lazy;

import fj0.Unit;

import lambdas.LineItemScope;

import uj0.g_2;

public final class ContentWrapper implements g_2 {
    public final int caseIndex;
    public final c2.e_2 content;

    public ContentWrapper(c2.e_2 content, int i) {
        this.caseIndex = i;
        this.content = content;
    }

    @Override
    public final Object b(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.caseIndex) {
            case 0: {
                LazyListPosition item = (LazyListPosition) obj;
                u1.o_2 composer = (u1.o_2) obj3;
                int changed = (Integer) obj4;
                // When neither bit in mask 6 is set, one is filled in from composer.g(item): 4 if
                // it returns true, 2 otherwise. For example, a changed of 0 becomes 4 or 2.
                if ((changed & 6) == 0) {
                    changed |= composer.g(item) ? 4 : 2;
                }
                // composer.T gets the low bit and whether the bits under mask 0x83 differ from
                // 130; when it returns false, the content is not invoked and composer.W is called.
                if (composer.T(changed & 1, (changed & 0x83) != 130)) {
                    // Only the bits under mask 0xe are forwarded; for example, changed 0x87
                    // forwards 6.
                    Integer flags = changed & 0xe;
                    this.content.invoke(item, composer, flags);
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;
            }
            default: {
                LineItemScope item = (LineItemScope) obj;
                u1.o_2 composer = (u1.o_2) obj3;
                int changed = (Integer) obj4;
                if ((changed & 6) == 0) {
                    changed |= composer.g(item) ? 4 : 2;
                }
                if (composer.T(changed & 1, (changed & 0x83) != 130)) {
                    Integer flags = changed & 0xe;
                    this.content.invoke(item, composer, flags);
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
