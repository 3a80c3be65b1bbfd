/*
 * Provides TemplateDtoSerializer.INSTANCE as the KSerializer used for TemplateDto.
 */
package app.network.serializers;

import com.lanrovo.core.network.templates.model.TemplateDto;

import kotlinx.serialization.KSerializer;

public final class TemplateDtoSerializers {

    public final KSerializer<TemplateDto> serializer() {
        return TemplateDtoSerializer.INSTANCE;
    }
}
