/*
 * Exposes the serializer for the GenerateQuaveRioRequestBodyDto model, returning the one shared
 * serializer instance on every call.
 */
package app.brasavel;

import com.lanrovo.core.network.quaverio.model.reuqest.GenerateQuaveRioRequestBodyDto;

import kotlinx.serialization.KSerializer;

public final class GenerateQuaveRioRequestBodyCompanion {
    public final KSerializer<GenerateQuaveRioRequestBodyDto> serializer() {
        return GenerateQuaveRioRequestBodyDtoSerializer.INSTANCE;
    }
}
