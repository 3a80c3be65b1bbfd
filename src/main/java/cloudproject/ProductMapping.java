/*
 * Builds a table indexed by Product ordinal for switch statements: 1 for VIDEO_PROJECT, 2 for
 * VIDEO, and 0 for any other constant.
 */
package cloudproject;

import com.lanrovo.core.network.ixlevel.model.Product;

public abstract class ProductMapping {
   public static final int[] $SwitchMap$com$lanrovo$core$network$ixlevel$model$Product;

   static {
      int[] mapping = new int[Product.values().length];
      // Each store is guarded, so a constant absent at run time leaves its slot at 0 instead of
      // breaking class initialisation.
      try {
         mapping[Product.VIDEO_PROJECT.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[Product.VIDEO.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$com$lanrovo$core$network$ixlevel$model$Product = mapping;
   }
}
