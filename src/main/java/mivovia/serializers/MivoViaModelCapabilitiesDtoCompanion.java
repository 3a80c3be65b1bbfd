/*
 * Returns the shared CapabilitiesDtoSerializer instance as the kotlinx serializer for
 * MivoViaModelCapabilitiesDto.
 */
package mivovia.serializers;

import com.lanrovo.core.network.aivideocomponents.model.MivoViaModelCapabilitiesDto;

import kotlinx.serialization.KSerializer;

public final class MivoViaModelCapabilitiesDtoCompanion {
    public final KSerializer<MivoViaModelCapabilitiesDto> serializer() {
        return CapabilitiesDtoSerializer.INSTANCE;
    }
}
