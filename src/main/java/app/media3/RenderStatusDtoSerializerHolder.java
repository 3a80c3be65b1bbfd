/*
 * Returns the RenderStatusDto KSerializer held in RenderStatusDtoSerializer's static INSTANCE
 * field.
 */
package app.media3;

import com.lanrovo.core.models.RenderStatusDto;

import kotlinx.serialization.KSerializer;

public final class RenderStatusDtoSerializerHolder {
    public final KSerializer<RenderStatusDto> serializer() {
        return RenderStatusDtoSerializer.INSTANCE;
    }
}
