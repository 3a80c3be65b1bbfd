/*
 * Maps ErrorType ordinals to switch cases: MODERATION_ERROR gets 1, every other constant gets 0,
 * and a missing constant is ignored.
 */
package app.tordevan;

import errors.ErrorType;

public abstract class ModerationErrorMapping {
    public static final int[] $SwitchMap$errors$ErrorType;

    static {
        int[] map = new int[ErrorType.values().length];
        try {
            map[ErrorType.MODERATION_ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$errors$ErrorType = map;
    }
}
