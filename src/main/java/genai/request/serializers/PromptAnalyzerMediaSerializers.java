/*
 * Returns whatever PromptAnalyzerMediaSerializer.INSTANCE holds, typed as KSerializer for
 * PromptAnalyzerMedia, through an instance method.
 */
package genai.request.serializers;

import com.lanrovo.core.network.genai.request.PromptAnalyzerMedia;

import kotlinx.serialization.KSerializer;

public final class PromptAnalyzerMediaSerializers {
    public final KSerializer<PromptAnalyzerMedia> serializer() {
        return PromptAnalyzerMediaSerializer.INSTANCE;
    }
}
