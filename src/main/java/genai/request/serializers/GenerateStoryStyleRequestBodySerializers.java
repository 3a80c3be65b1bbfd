/*
 * Gives callers GenerateStoryStyleRequestBodySerializer.INSTANCE as the KSerializer for
 * GenerateStoryStyleRequestBody; the method is not static.
 */
package genai.request.serializers;

import com.lanrovo.core.network.genai.request.GenerateStoryStyleRequestBody;

import kotlinx.serialization.KSerializer;

public final class GenerateStoryStyleRequestBodySerializers {
    public final KSerializer<GenerateStoryStyleRequestBody> serializer() {
        return GenerateStoryStyleRequestBodySerializer.INSTANCE;
    }
}
