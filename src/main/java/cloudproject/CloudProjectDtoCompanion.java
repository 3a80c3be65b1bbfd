/*
 * Returns the shared CloudProjectDtoSerializer instance as the kotlinx.serialization serializer
 * for CloudProjectDto.
 */
package cloudproject;

import com.lanrovo.core.network.ixlevel.model.CloudProjectDto;

import kotlinx.serialization.KSerializer;

public final class CloudProjectDtoCompanion {
   public final KSerializer<CloudProjectDto> serializer() {
      return CloudProjectDtoSerializer.INSTANCE;
   }
}
