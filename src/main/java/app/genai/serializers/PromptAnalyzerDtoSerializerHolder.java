/*
 * Returns PromptAnalyzerDtoSerializer.INSTANCE as the KSerializer used for PromptAnalyzerDto
 * values.
 */
package app.genai.serializers;

import com.lanrovo.core.network.genai.model.PromptAnalyzerDto;

import kotlinx.serialization.KSerializer;

public final class PromptAnalyzerDtoSerializerHolder {
    public final KSerializer<PromptAnalyzerDto> serializer() {
        return PromptAnalyzerDtoSerializer.INSTANCE;
    }
}
