/*
 * Supplies the SelectedStyleDto KSerializer, which is the static INSTANCE of
 * SelectedStyleDtoSerializer.
 */
package app.genai.serializers;

import com.lanrovo.core.network.genai.model.SelectedStyleDto;

import kotlinx.serialization.KSerializer;

public final class SelectedStyleDtoSerializerHolder {
    public final KSerializer<SelectedStyleDto> serializer() {
        return SelectedStyleDtoSerializer.INSTANCE;
    }
}
