/*
 * Turns a List plus an item composable into per-index content. Each call takes an index, fetches
 * the list item at that index and renders it through the stored ComposableLambda, skipping the
 * work when the composer reports nothing changed. Kind 0 treats the scope as a LazyItemScope, and
 * any other kind treats it as a PageScope. The two branches differ only in the scope type, the
 * group key, and whether the incoming changed value is updated in place.
 */
package app.ui.grid;

import java.util.List;

import app.compose4.ComposableLambda;
import app.runtime.Composer;
import functions.ComposeLambda3;
import lang.Unit;
import pager.PageScope;
import ui.layout.LazyItemScope;

public final class ItemContentLambda implements ComposeLambda3 {

    public final int kind;

    public final List list;

    public final ComposableLambda composableLambda;

    public ItemContentLambda(List list, ComposableLambda composableLambda, int kind) {
        this.kind = kind;
        this.list = list;
        this.composableLambda = composableLambda;
    }

    @Override // functions.ComposeLambda3
    public final Object call(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        int i;
        int kind = this.kind;
        switch (kind) {
            case 0:
                LazyItemScope lazyItemScope = (LazyItemScope) scopeArg;
                int intValue = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int intValue2 = ((Number) changedArg).intValue();
                // If the caller left the scope bits (mask 6) empty, the composer is asked whether
                // the scope changed: 4 marks changed and 2 marks unchanged.
                if ((intValue2 & 6) == 0) {
                    i = (composer.changed(lazyItemScope) ? 4 : 2) | intValue2;
                } else {
                    i = intValue2;
                }
                // The index is handled the same way in the bits under mask 48: 32 marks changed
                // and 16 marks unchanged.
                if ((intValue2 & 48) == 0) {
                    i |= composer.changedInt(intValue) ? 32 : 16;
                }
                // The second argument is false only when the bits under mask 147 equal 146, for
                // example i = 146, which is scope unchanged (2) plus index unchanged (16) plus
                // 128. When shouldExecute is false, the group is skipped and no item is looked up.
                if (!composer.shouldExecute(i & 1, (i & 147) != 146)) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    // list.get uses the index directly, so the index must lie between 0 and size
                    // minus 1.
                    Object item = this.list.get(intValue);
                    composer.startGroup(1843714921);
                    // Only the scope bits (mask 14) are forwarded, because the lambda receives the
                    // item rather than the index as its second argument.
                    this.composableLambda.call(lazyItemScope, item, composer, Integer.valueOf(i & 14));
                    composer.endGroup(false);
                    break;
                }
            default:
                PageScope pageScope = (PageScope) scopeArg;
                int intValue3 = ((Number) indexArg).intValue();
                Composer composer2 = (Composer) composerArg;
                int intValue4 = ((Number) changedArg).intValue();
                // Unlike kind 0, this branch updates the changed value in place; the resulting
                // bits are the same.
                if ((intValue4 & 6) == 0) {
                    intValue4 |= composer2.changed(pageScope) ? 4 : 2;
                }
                if ((intValue4 & 48) == 0) {
                    intValue4 |= composer2.changedInt(intValue3) ? 32 : 16;
                }
                if (!composer2.shouldExecute(intValue4 & 1, (intValue4 & 147) != 146)) {
                    composer2.skipToGroupEnd();
                    break;
                } else {
                    Object item2 = this.list.get(intValue3);
                    composer2.startGroup(-1090286201);
                    this.composableLambda.call(pageScope, item2, composer2, Integer.valueOf(intValue4 & 14));
                    composer2.endGroup(false);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
