/*
 * Exposes the ReferenceMediaItemDtoSerializer singleton as the kotlinx KSerializer for
 * GenerateQuaveRioReferenceMediaItemDto, returned unchanged from an instance serializer() method.
 */
package app.quaverio.serializers;

import com.lanrovo.core.network.quaverio.model.reuqest.GenerateQuaveRioReferenceMediaItemDto;

import kotlinx.serialization.KSerializer;

/**
 * Serializer access point for GenerateQuaveRioReferenceMediaItemDto.
 */
public final class GenerateQuaveRioReferenceMediaItemDtoSerializers {
    public final KSerializer<GenerateQuaveRioReferenceMediaItemDto> serializer() {
        return ReferenceMediaItemDtoSerializer.INSTANCE;
    }
}
