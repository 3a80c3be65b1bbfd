/*
 * Returns the single shared serializer instance used for MediaItemMetaDto serialization.
 */
package app.network.raltetro;

import com.lanrovo.core.network.raltetro.model.MediaItemMetaDto;

import kotlinx.serialization.KSerializer;

public final class MediaItemMetaDtoCompanion {
    public final KSerializer<MediaItemMetaDto> serializer() {
        return MediaItemMetaDtoSerializer.INSTANCE;
    }
}
