/*
 * Returns the shared RenderStatusDtoSerializer as the KSerializer for RenderStatusDto, building
 * nothing per call.
 */
package app.projects3;

import com.lanrovo.core.models.RenderStatusDto;

import kotlinx.serialization.KSerializer;

public final class RenderStatusSerializerProvider {
    public final KSerializer<RenderStatusDto> serializer() {
        return RenderStatusDtoSerializer.INSTANCE;
    }
}
