/*
 * Holds a Lazy built from ExtraValueProvider(9). getValue forces it on first call and casts the
 * result to e_2.
 */
package app.provider;

import app.util5.AppHelpers;
import kotlin.Lazy;
import w2.e_2;

public abstract class ExtraValueHolder9 {
    public static final Lazy value =
            AppHelpers.createSynchronizedLazy(new ExtraValueProvider(9));


   public static final e_2 getValue() {
      return (e_2) value.getValue();
   }


}
