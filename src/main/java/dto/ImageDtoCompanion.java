/*
 * Returns the singleton ImageDtoSerializer.INSTANCE on each call.
 */
package dto;

import com.lanrovo.core.network.texttoimage.model.response.ImageDto;

import kotlinx.serialization.KSerializer;

public final class ImageDtoCompanion {
    public final KSerializer<ImageDto> serializer() {
        return ImageDtoSerializer.INSTANCE;
    }

}
