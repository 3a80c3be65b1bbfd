/*
 * Hands out GenerateStoryRequestBodySerializer.INSTANCE, typed as the KSerializer for
 * GenerateStoryRequestBody, from a non-static method.
 */
package genai.request.serializers;

import com.lanrovo.core.network.genai.request.GenerateStoryRequestBody;

import kotlinx.serialization.KSerializer;

public final class GenerateStoryRequestBodySerializers {
    public final KSerializer<GenerateStoryRequestBody> serializer() {
        return GenerateStoryRequestBodySerializer.INSTANCE;
    }
}
