/*
 * Returns UserRatingDtoSerializer.INSTANCE as the KSerializer for UserRatingDto values.
 */
package app.network.serializers;

import com.lanrovo.core.network.templates.model.UserRatingDto;

import kotlinx.serialization.KSerializer;

public final class UserRatingDtoSerializers {

    public final KSerializer<UserRatingDto> serializer() {
        return UserRatingDtoSerializer.INSTANCE;
    }
}
