/*
 * Provides RateTemplateDtoSerializer.INSTANCE as the KSerializer used for RateTemplateDto.
 */
package app.network.serializers;

import com.lanrovo.core.network.templates.model.RateTemplateDto;

import kotlinx.serialization.KSerializer;

public final class RateTemplateDtoSerializers {

    public final KSerializer<RateTemplateDto> serializer() {
        return RateTemplateDtoSerializer.INSTANCE;
    }
}
