package app.backhandler;


import unnamed.DefaultAction;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;

public abstract class DefaultsHolder {
   public static final ProvidableCompositionLocal DEFAULT_CONFIG;

   static {
      // Created once when the class loads and shared by every user.
      DefaultAction defaultAction = new DefaultAction(22);
      DEFAULT_CONFIG = CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), defaultAction);
   }
}
