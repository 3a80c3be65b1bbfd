/*
 * Returns CategoryTemplatesDtoSerializer.INSTANCE as the KSerializer for CategoryTemplatesDto
 * values.
 */
package app.network.serializers;

import com.lanrovo.core.network.templates.model.CategoryTemplatesDto;

import kotlinx.serialization.KSerializer;

public final class CategoryTemplatesDtoSerializers {

    public final KSerializer<CategoryTemplatesDto> serializer() {
        return CategoryTemplatesDtoSerializer.INSTANCE;
    }
}
