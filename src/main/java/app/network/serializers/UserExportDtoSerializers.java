/*
 * Provides UserExportDtoSerializer.INSTANCE as the KSerializer used for UserExportDto.
 */
package app.network.serializers;

import com.lanrovo.core.network.templates.model.UserExportDto;

import kotlinx.serialization.KSerializer;

public final class UserExportDtoSerializers {

    public final KSerializer<UserExportDto> serializer() {
        return UserExportDtoSerializer.INSTANCE;
    }
}
