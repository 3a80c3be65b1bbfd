/*
 * Returns the GenerateQuaveRioRequestBodyDtoGeneratedSerializer singleton as the kotlinx
 * KSerializer for GenerateQuaveRioRequestBodyDto from a single serializer() instance method.
 */
package app.quaverio.serializers;

import com.lanrovo.core.network.quaverio.model.reuqest.GenerateQuaveRioRequestBodyDto;

import kotlinx.serialization.KSerializer;

/**
 * Serializer access point for GenerateQuaveRioRequestBodyDto.
 */
public final class GenerateQuaveRioRequestBodyDtoSerializers {
    public final KSerializer<GenerateQuaveRioRequestBodyDto> serializer() {
        return GenerateQuaveRioRequestBodyDtoGeneratedSerializer.INSTANCE;
    }
}
