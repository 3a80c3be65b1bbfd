/*
 * Returns the shared DefaultValuesDtoSerializer instance as the kotlinx serializer for
 * MivoViaModelDefaultValuesDto.
 */
package mivovia.serializers;

import com.lanrovo.core.network.aivideocomponents.model.MivoViaModelDefaultValuesDto;

import kotlinx.serialization.KSerializer;

public final class MivoViaModelDefaultValuesDtoCompanion {
    public final KSerializer<MivoViaModelDefaultValuesDto> serializer() {
        return DefaultValuesDtoSerializer.INSTANCE;
    }
}
