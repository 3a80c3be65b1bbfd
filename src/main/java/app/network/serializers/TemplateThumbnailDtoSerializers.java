/*
 * Returns TemplateThumbnailDtoSerializer.INSTANCE as the KSerializer for TemplateThumbnailDto
 * values.
 */
package app.network.serializers;

import com.lanrovo.core.network.templates.model.TemplateThumbnailDto;

import kotlinx.serialization.KSerializer;

public final class TemplateThumbnailDtoSerializers {

    public final KSerializer<TemplateThumbnailDto> serializer() {
        return TemplateThumbnailDtoSerializer.INSTANCE;
    }
}
