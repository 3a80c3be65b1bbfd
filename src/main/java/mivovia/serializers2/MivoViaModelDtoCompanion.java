package mivovia.serializers2;

import com.lanrovo.core.network.aivideocomponents.model.MivoViaModelDto;

import kotlinx.serialization.KSerializer;

public final class MivoViaModelDtoCompanion {
    /**
     * Returns the shared MivoViaModelDto serializer, not a new one per call.
     */
    public final KSerializer<MivoViaModelDto> serializer() {
        return MivoViaModelDtoSerializer.INSTANCE;
    }
}
