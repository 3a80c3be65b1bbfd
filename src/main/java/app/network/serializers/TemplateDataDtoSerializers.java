/*
 * Returns TemplateDataDtoSerializer.INSTANCE as the KSerializer for TemplateDataDto values.
 */
package app.network.serializers;

import com.lanrovo.core.network.templates.model.TemplateDataDto;

import kotlinx.serialization.KSerializer;

public final class TemplateDataDtoSerializers {

    public final KSerializer<TemplateDataDto> serializer() {
        return TemplateDataDtoSerializer.INSTANCE;
    }
}
