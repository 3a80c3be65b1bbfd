/*
 * Exposes PromptAnalyzerRequestBodySerializer.INSTANCE as the KSerializer for
 * PromptAnalyzerRequestBody; callers reach it through an object of this class.
 */
package genai.request.serializers;

import com.lanrovo.core.network.genai.request.PromptAnalyzerRequestBody;

import kotlinx.serialization.KSerializer;

public final class PromptAnalyzerRequestBodySerializers {
    public final KSerializer<PromptAnalyzerRequestBody> serializer() {
        return PromptAnalyzerRequestBodySerializer.INSTANCE;
    }
}
