/*
 * serializer() returns the shared GeneratorImageResultDtoSerializer.INSTANCE, the same object on
 * each call.
 */
package dto;

import com.lanrovo.core.network.texttoimage.model.response.GeneratorImageResultDto;

import kotlinx.serialization.KSerializer;

public final class GeneratorImageResultDtoCompanion {
    public final KSerializer<GeneratorImageResultDto> serializer() {
        return GeneratorImageResultDtoSerializer.INSTANCE;
    }
}
