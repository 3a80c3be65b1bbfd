/*
 * Returns the shared QuaveRioOptionSerializer instance as the kotlinx serializer for
 * QuaveRioOptionDto.
 */
package mivovia.serializers;

import com.lanrovo.core.network.aivideocomponents.model.QuaveRioOptionDto;

import kotlinx.serialization.KSerializer;

public final class QuaveRioOptionDtoCompanion {
    public final KSerializer<QuaveRioOptionDto> serializer() {
        return QuaveRioOptionSerializer.INSTANCE;
    }
}
