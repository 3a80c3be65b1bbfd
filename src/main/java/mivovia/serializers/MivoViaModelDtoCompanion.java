/*
 * Returns the shared MivoViaModelDtoSerializer instance as the kotlinx serializer for
 * MivoViaModelDto.
 */
package mivovia.serializers;

import com.lanrovo.core.network.aivideocomponents.model.MivoViaModelDto;

import kotlinx.serialization.KSerializer;

public final class MivoViaModelDtoCompanion {
    public final KSerializer<MivoViaModelDto> serializer() {
        return MivoViaModelDtoSerializer.INSTANCE;
    }
}
