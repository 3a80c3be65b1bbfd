/*
 * Returns the shared QuaveRioQualitySerializer instance as the kotlinx serializer for
 * QuaveRioQualityDto.
 */
package mivovia.serializers;

import com.lanrovo.core.network.aivideocomponents.model.QuaveRioQualityDto;

import kotlinx.serialization.KSerializer;

public final class QuaveRioQualityDtoCompanion {
    public final KSerializer<QuaveRioQualityDto> serializer() {
        return QuaveRioQualitySerializer.INSTANCE;
    }
}
