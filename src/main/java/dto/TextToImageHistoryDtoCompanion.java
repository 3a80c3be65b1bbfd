/*
 * serializer() returns the shared TextToImageHistoryDtoSerializer.INSTANCE, the same object on
 * each call.
 */
package dto;

import com.lanrovo.core.network.texttoimage.model.response.TextToImageHistoryDto;

import kotlinx.serialization.KSerializer;

public final class TextToImageHistoryDtoCompanion {
    public final KSerializer<TextToImageHistoryDto> serializer() {
        return TextToImageHistoryDtoSerializer.INSTANCE;
    }
}
