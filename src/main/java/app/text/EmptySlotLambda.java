/*
 * A stateless slot body that renders nothing. All four preset instances run the same logic, so $id
 * only selects which identical case executes. Styles2 wraps these instances in ContentLambda
 * objects.
 */
package app.text;

import core.VoidResult;

import functions.SuspendFunction2;

import runtime.ComposeContext;

public final class EmptySlotLambda implements SuspendFunction2 {
    public static final EmptySlotLambda INSTANCE_0 = new EmptySlotLambda(0);
    public static final EmptySlotLambda INSTANCE_1 = new EmptySlotLambda(1);
    public static final EmptySlotLambda INSTANCE_2 = new EmptySlotLambda(2);
    public static final EmptySlotLambda INSTANCE_3 = new EmptySlotLambda(3);
    public final int $id;

    public EmptySlotLambda(int i) {
        this.$id = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$id) {
            case 0:
                ComposeContext composer = (ComposeContext) obj;
                int intValue = ((Number) obj2).intValue();
                // The low bit of the changed flags, and whether the two low bits equal 2, go to
                // shouldExecute. When it returns false the composer skips to the end of the
                // current group, and in neither case is anything emitted.
                if (!composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                }
                return VoidResult.INSTANCE;
            case 1:
                ComposeContext composer2 = (ComposeContext) obj;
                int intValue2 = ((Number) obj2).intValue();
                if (!composer2.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    composer2.skipToGroupEnd();
                }
                return VoidResult.INSTANCE;
            case 2:
                ComposeContext composer3 = (ComposeContext) obj;
                int intValue3 = ((Number) obj2).intValue();
                if (!composer3.shouldExecute(intValue3 & 1, (intValue3 & 3) != 2)) {
                    composer3.skipToGroupEnd();
                }
                return VoidResult.INSTANCE;
            // Any $id other than 0, 1 or 2, including the one of INSTANCE_3, lands here.
            default:
                ComposeContext composer4 = (ComposeContext) obj;
                int intValue4 = ((Number) obj2).intValue();
                if (!composer4.shouldExecute(intValue4 & 1, (intValue4 & 3) != 2)) {
                    composer4.skipToGroupEnd();
                }
                return VoidResult.INSTANCE;
        }
    }
}
