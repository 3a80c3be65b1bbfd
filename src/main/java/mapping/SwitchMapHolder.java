/*
 * Lookup table indexed by MappedType position: slot 1 maps to case 2's neighbour value 1, slot 0
 * maps to 2, and any other slot stays 0.
 */
package mapping;

import companions.MappedTypeCompanion;
import enums.MappedType;

public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$enums$MappedType;

    static {
        int[] map = new int[MappedType.values().length];
        try {
            MappedTypeCompanion companion = MappedType.companion;
            map[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            MappedTypeCompanion companion = MappedType.companion;
            map[0] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$enums$MappedType = map;
    }
}
