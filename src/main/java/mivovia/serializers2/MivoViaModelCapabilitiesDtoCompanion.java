package mivovia.serializers2;

import com.lanrovo.core.network.aivideocomponents.model.MivoViaModelCapabilitiesDto;

import kotlinx.serialization.KSerializer;

public final class MivoViaModelCapabilitiesDtoCompanion {
    /**
     * Returns the shared MivoViaModelCapabilitiesDto serializer, not a new one per call.
     */
    public final KSerializer<MivoViaModelCapabilitiesDto> serializer() {
        return MivoViaModelCapabilitiesSerializer.INSTANCE;
    }
}
