/*
 * Hands kotlinx.serialization callers the GenAiPricePerSecondDto serializer held in its static
 * INSTANCE field.
 */
package app.genai.serializers;

import com.lanrovo.core.network.genai.model.GenAiPricePerSecondDto;

import kotlinx.serialization.KSerializer;

public final class GenAiPricePerSecondDtoSerializerHolder {
    public final KSerializer<GenAiPricePerSecondDto> serializer() {
        return GenAiPricePerSecondDtoSerializer.INSTANCE;
    }
}
