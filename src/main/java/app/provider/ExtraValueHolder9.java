package app.provider;

import kotlin.Lazy;
import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class ExtraValueHolder9 {
    public static final Lazy value =
            kotlin.LazyKt.lazy(new ExtraValueProvider(9));


   /**
    * The cast assumes the lazy yields e_2; any other type throws ClassCastException.
    */
   public static final ImageVector getValue() {
      return (ImageVector) value.getValue();
   }


}
