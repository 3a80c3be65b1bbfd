/*
 * Returns the Product serializer held by Product's lazily cached delegate, cast to KSerializer.
 */
package cloudproject;

import com.lanrovo.core.network.ixlevel.model.Product;

import kotlinx.serialization.KSerializer;

public final class ProductCompanion {
   public final KSerializer<Product> serializer() {
      return (KSerializer) Product.$cachedSerializer$delegate.getValue();
   }
}
