/*
 * Exposes the kotlinx.serialization serializer for QuaveRioItemDto by returning the shared
 * QuaveRioItemDtoSerializer.INSTANCE singleton.
 */
package app.belmevan;

import com.lanrovo.core.network.quaverio.model.response.QuaveRioItemDto;

import kotlinx.serialization.KSerializer;

public final class QuaveRioItemSerializerHolder {
    public final KSerializer<QuaveRioItemDto> serializer() {
        return QuaveRioItemDtoSerializer.INSTANCE;
    }
}
