/*
 * Returns the GenAiPricePerSecondStandardDto serializer by reading the static INSTANCE field of
 * GenAiPricePerSecondStandardDtoSerializer.
 */
package app.genai.serializers;

import com.lanrovo.core.network.genai.model.GenAiPricePerSecondStandardDto;

import kotlinx.serialization.KSerializer;

public final class GenAiPricePerSecondStandardDtoSerializerHolder {
    public final KSerializer<GenAiPricePerSecondStandardDto> serializer() {
        return GenAiPricePerSecondStandardDtoSerializer.INSTANCE;
    }
}
