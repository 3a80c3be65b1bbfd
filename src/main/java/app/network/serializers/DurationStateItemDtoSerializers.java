/*
 * Returns DurationStateItemDtoSerializer.INSTANCE as the KSerializer for DurationStateItemDto
 * values.
 */
package app.network.serializers;

import com.lanrovo.core.network.templates.model.DurationStateItemDto;

import kotlinx.serialization.KSerializer;

public final class DurationStateItemDtoSerializers {

    public final KSerializer<DurationStateItemDto> serializer() {
        return DurationStateItemDtoSerializer.INSTANCE;
    }
}
