/*
 * Scales a packed text-unit value by an em multiplier. The multiplier must pass o_2.d and the
 * value must not, otherwise an exception is thrown. The product keeps the value's unit bits, and
 * defaultSpacing is used whenever the value has zero unit bits.
 */
package textlayout;

import app.ui.density.o_2;

public abstract class FontSizeConverter {
   public static final long defaultSpacing = qr.d_2.t(14);

   public static final long emToPx(long em, long fontSize) {
      if (!o_2.d(fontSize)) {
         throw new IllegalArgumentException("The multiplier must be in em, but was " + o_2.f(fontSize) + ".");
      } else if (o_2.d(em)) {
         throw new IllegalStateException(
            "Cannot convert Em to Px when style.fontSize is Em ("
               + o_2.f(fontSize)
               + "). Please declare the style.fontSize with Sp units instead."
         );
      } else {
         long em1 = em & 0xff00000000L;
         // With zero unit bits, defaultSpacing's number and unit bits are scaled instead, so a
         // multiplier of 2 yields twice defaultSpacing.
         if (em1 == 0L) {
            float fontSizeValue = o_2.c(fontSize);
            long state2 = defaultSpacing;
            qr.d_2.h(state2);
            float stateTransitionMap = o_2.c(state2);
            long k = state2 & 0xff00000000L;
            return qr.d_2.A(stateTransitionMap * fontSizeValue, k);
         } else {
            // For example, a value of 10 with a multiplier of 1.5 gives 15 in the value's own
            // unit.
            float multiplier = o_2.c(fontSize);
            qr.d_2.h(em);
            float value = o_2.c(em);
            return qr.d_2.A(value * multiplier, em1);
         }
      }
   }
}
