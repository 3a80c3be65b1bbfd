/*
 * serializer() returns the shared TextToImageHistoryItemDtoSerializer.INSTANCE, the same object on
 * each call.
 */
package dto;

import com.lanrovo.core.network.texttoimage.model.response.TextToImageHistoryItemDto;

import kotlinx.serialization.KSerializer;

public final class TextToImageHistoryItemDtoCompanion {
    public final KSerializer<TextToImageHistoryItemDto> serializer() {
        return TextToImageHistoryItemDtoSerializer.INSTANCE;
    }
}
