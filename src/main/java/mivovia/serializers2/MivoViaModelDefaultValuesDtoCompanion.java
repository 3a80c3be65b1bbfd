package mivovia.serializers2;

import com.lanrovo.core.network.aivideocomponents.model.MivoViaModelDefaultValuesDto;

import kotlinx.serialization.KSerializer;

public final class MivoViaModelDefaultValuesDtoCompanion {
    /**
     * Returns the shared MivoViaModelDefaultValuesDto serializer, not a new one per call.
     */
    public final KSerializer<MivoViaModelDefaultValuesDto> serializer() {
        return MivoViaModelDefaultValuesSerializer.INSTANCE;
    }
}
