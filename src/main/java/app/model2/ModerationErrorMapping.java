package app.model2;

import app.upload.status.ErrorType;

// Ordinal lookup table used by switches over ErrorType.
public abstract class ModerationErrorMapping {
   public static final int[] $SwitchMap$app$upload$status$ErrorType;

   static {
      // Sized to cover every ErrorType ordinal; all entries except MODERATION_ERROR stay 0,
      // meaning unmapped.
      int[] map = new int[ErrorType.values().length];
      try {
         map[ErrorType.MODERATION_ERROR.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
         // constant not present at runtime; leave unmapped
      }
      $SwitchMap$app$upload$status$ErrorType = map;
   }
}
