/*
 * Function2 adapter whose kind decides how block is called. Kind 0 runs block as composable
 * content behind the composer's skip check. Kind 1 forwards two Long arguments. Kind 2 validates
 * the List that block returns and then copies it into a saveable list. Kind 3 hands block to
 * LayoutBlocks.runBlock with updated flags. Only the two-argument constructor sets flags; the
 * three-argument one leaves it at 0 and takes kind from its int.
 */
package app.ui;

import app.base.Unit;
import app.coroutine2.ComposeUpdater;
import app.coroutine2.Composer;
import app.functions.Function2;
import app.layout2.LayoutBlocks;
import app.saveable.SaveValidator;
import app.saveable.SaveableScope;
import java.util.ArrayList;
import java.util.List;

public final class SaveableListLambda implements Function2 {

    public final int kind;
    public final Function2 block;
    private int flags;

    /**
     * The byte argument is not read. Passing 3 or more here routes invoke to the default branch
     * with flags 0.
     */
    public SaveableListLambda(Function2 composeFn, int i, byte b) {
        this.kind = i;
        this.block = composeFn;
    }

    public SaveableListLambda(int flags, Function2 fieldBlock) {
        this.kind = 3;
        this.block = fieldBlock;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer $composer = (Composer) obj;
                Integer $changed = (Integer) obj2;
                // Skips when the composer says this group needs no work, keeping the earlier
                // output.
                if (!$composer.shouldExecute($changed.intValue() & 1, (($changed.intValue() & 3) != 2))) {
                    $composer.skipToGroupEnd();
                } else {
                    // The nested block always receives 0 as its changed mask, not the caller's
                    // bits.
                    Integer $changed2 = 0;
                    this.block.invoke($composer, $changed2);
                }
                return Unit.INSTANCE;
            case 1:
                // The casts and unboxing make a wrong type throw ClassCastException and a null
                // throw NullPointerException before block runs.
                Long j = (Long) obj;
                j.longValue();
                Long l = (Long) obj2;
                l.longValue();
                this.block.invoke(j, l);
                return Unit.INSTANCE;
            case 2:
                SaveableScope scope = (SaveableScope) obj;
                // block must return a List. When scope.validator is present, it must accept every
                // non-null element.
                List it = (List) block.invoke(scope, obj2);
                int count = it.size();
                for (int i = 0; i < count; i++) {
                    Object next = it.get(i);
                    Object self = next;
                    // Null elements skip validation and are kept in the copy.
                    if (next != null) {
                        SaveValidator saveValidator = scope.validator;
                        if (saveValidator != null && !saveValidator.canSave(self)) {
                            // Example: if the validator rejects the element at index 2, the call
                            // aborts with "item at index 2 can't be saved: " followed by the
                            // element, and nothing is returned.
                            throw new IllegalArgumentException(("item at index " + i + " can't be saved: " + self).toString());
                        }
                    }
                }
                // An empty list yields null. Otherwise the result is a new ArrayList copy, so
                // later changes to block's list do not reach it.
                return it.isEmpty() ? null : new ArrayList(it);
            default:
                Composer composer = (Composer) obj;
                int realFlags = ComposeUpdater.updateChangedFlags(this.flags | 1);
                LayoutBlocks.runBlock(this.block, composer, realFlags);
                return Unit.INSTANCE;
        }
    }
}
