/*
 * Yields the serializer for SupportedMediaMimeTypesDto by returning the static
 * SupportedMediaMimeTypesDtoSerializer.INSTANCE, so each caller shares one object.
 */
package mivovia.serializers2;

import com.lanrovo.core.network.aivideocomponents.model.SupportedMediaMimeTypesDto;

import kotlinx.serialization.KSerializer;

public final class SupportedMediaMimeTypesDtoCompanion {
    public final KSerializer<SupportedMediaMimeTypesDto> serializer() {
        return SupportedMediaMimeTypesDtoSerializer.INSTANCE;
    }
}
