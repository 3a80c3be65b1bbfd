/*
 * Returns TemplateRatingDtoSerializer.INSTANCE as the KSerializer for TemplateRatingDto values.
 */
package app.network.serializers;

import com.lanrovo.core.network.templates.model.TemplateRatingDto;

import kotlinx.serialization.KSerializer;

public final class TemplateRatingDtoSerializers {

    public final KSerializer<TemplateRatingDto> serializer() {
        return TemplateRatingDtoSerializer.INSTANCE;
    }
}
