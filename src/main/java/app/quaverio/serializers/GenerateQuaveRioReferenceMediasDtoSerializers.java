/*
 * Returns the ReferenceMediasDtoSerializer singleton as the kotlinx KSerializer for
 * GenerateQuaveRioReferenceMediasDto; each serializer() call reads its INSTANCE field.
 */
package app.quaverio.serializers;

import com.lanrovo.core.network.quaverio.model.reuqest.GenerateQuaveRioReferenceMediasDto;

import kotlinx.serialization.KSerializer;

/**
 * Serializer access point for GenerateQuaveRioReferenceMediasDto.
 */
public final class GenerateQuaveRioReferenceMediasDtoSerializers {
    public final KSerializer<GenerateQuaveRioReferenceMediasDto> serializer() {
        return ReferenceMediasDtoSerializer.INSTANCE;
    }
}
