/*
 * Deferred action that, when invoked, launches a TemplatesIndexLambda coroutine on the stored
 * scope with the stored content slot and item list. The kind chosen at construction selects the
 * lambda's mode: 0 passes mode 0, and any other value passes mode 1. Invoking it only starts the
 * coroutine and returns Unit at once.
 */
package app.navigation3;

import lang.Unit;

import java.util.List;

import coroutines.CoroutineLauncher;
import coroutines.CoroutineScope;
import slots.ContentSlot;
import functions.Function0;

public final class DeferredBlockAction implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
    public final ContentSlot contentSlot;
    public final List items;

    public DeferredBlockAction(CoroutineScope coroutineScope, ContentSlot contentSlot, List list, int i) {
        this.kind = i;
        this.scope = coroutineScope;
        this.contentSlot = contentSlot;
        this.items = list;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 is distinguished, so kinds 1, 2 or -1 all launch with mode 1.
        switch (this.kind) {
            case 0: {
                TemplatesIndexLambda tl = new TemplatesIndexLambda(contentSlot, items, null, 0);
                CoroutineLauncher.launch(scope, null, null, tl, 3);
                break;
            }
            default: {
                TemplatesIndexLambda tl = new TemplatesIndexLambda(contentSlot, items, null, 1);
                CoroutineLauncher.launch(scope, null, null, tl, 3);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
