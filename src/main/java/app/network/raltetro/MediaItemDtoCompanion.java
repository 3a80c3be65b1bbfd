/*
 * Returns the single shared serializer instance used for MediaItemDto serialization.
 */
package app.network.raltetro;

import com.lanrovo.core.network.raltetro.model.MediaItemDto;

import kotlinx.serialization.KSerializer;

public final class MediaItemDtoCompanion {
    public final KSerializer<MediaItemDto> serializer() {
        return MediaItemSerializer.INSTANCE;
    }
}
