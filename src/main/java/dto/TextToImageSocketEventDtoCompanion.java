/*
 * serializer() returns the shared TextToImageSocketEventDtoSerializer.INSTANCE, the same object on
 * each call.
 */
package dto;

import com.lanrovo.core.network.texttoimage.model.response.TextToImageSocketEventDto;

import kotlinx.serialization.KSerializer;

public final class TextToImageSocketEventDtoCompanion {
    public final KSerializer<TextToImageSocketEventDto> serializer() {
        return TextToImageSocketEventDtoSerializer.INSTANCE;
    }
}
