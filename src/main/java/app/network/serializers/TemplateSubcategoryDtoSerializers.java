/*
 * Provides TemplateSubcategoryDtoSerializer.INSTANCE as the KSerializer used for
 * TemplateSubcategoryDto values.
 */
package app.network.serializers;

import com.lanrovo.core.network.templates.model.TemplateSubcategoryDto;

import kotlinx.serialization.KSerializer;

public final class TemplateSubcategoryDtoSerializers {

    public final KSerializer<TemplateSubcategoryDto> serializer() {
        return TemplateSubcategoryDtoSerializer.INSTANCE;
    }
}
