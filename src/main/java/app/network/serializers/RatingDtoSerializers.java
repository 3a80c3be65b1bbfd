/*
 * Returns RatingDtoSerializer.INSTANCE as the KSerializer for RatingDto values.
 */
package app.network.serializers;

import com.lanrovo.core.network.templates.model.RatingDto;

import kotlinx.serialization.KSerializer;

public final class RatingDtoSerializers {

    public final KSerializer<RatingDto> serializer() {
        return RatingDtoSerializer.INSTANCE;
    }
}
