/*
 * Provides TemplateCategoryDtoSerializer.INSTANCE as the KSerializer used for TemplateCategoryDto
 * values.
 */
package app.network.serializers;

import com.lanrovo.core.network.templates.model.TemplateCategoryDto;

import kotlinx.serialization.KSerializer;

public final class TemplateCategoryDtoSerializers {

    public final KSerializer<TemplateCategoryDto> serializer() {
        return TemplateCategoryDtoSerializer.INSTANCE;
    }
}
