package app.text;

import core.VoidResult;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;


/**
 * Slot content that draws nothing. All four ids run the same code and differ only as separate
 * shared instances.
 */
public final class EmptySlotLambda implements Function2 {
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
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // shouldExecute gets bit 0 and whether the low two bits differ from 2. When it
                // returns false, the composer skips to the group end.
                if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composer.skipToGroupEnd();
                }
                return VoidResult.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if (!composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    composer2.skipToGroupEnd();
                }
                return VoidResult.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Number) obj2).intValue();
                if (!composer3.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    composer3.skipToGroupEnd();
                }
                return VoidResult.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Number) obj2).intValue();
                if (!composer4.shouldExecute((intValue4 & 3) != 2, intValue4 & 1)) {
                    composer4.skipToGroupEnd();
                }
                return VoidResult.INSTANCE;
        }
    }
}
