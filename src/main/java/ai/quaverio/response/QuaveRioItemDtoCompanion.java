/*
 * Returns the one shared serializer instance for QuaveRioItemDto, never a new one.
 */
package ai.quaverio.response;

import com.lanrovo.core.network.quaverio.model.response.QuaveRioItemDto;

import kotlinx.serialization.KSerializer;

public final class QuaveRioItemDtoCompanion {
    public final KSerializer<QuaveRioItemDto> serializer() {
        return QuaveRioItemDtoSerializer.INSTANCE;
    }
}
