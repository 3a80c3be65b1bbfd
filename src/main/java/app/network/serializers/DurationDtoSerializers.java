/*
 * Provides DurationDtoSerializer.INSTANCE as the KSerializer used for DurationDto.
 */
package app.network.serializers;

import com.lanrovo.core.network.templates.model.DurationDto;

import kotlinx.serialization.KSerializer;

public final class DurationDtoSerializers {

    public final KSerializer<DurationDto> serializer() {
        return DurationDtoSerializer.INSTANCE;
    }
}
