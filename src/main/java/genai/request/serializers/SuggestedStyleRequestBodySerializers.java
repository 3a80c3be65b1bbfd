/*
 * Returns SuggestedStyleRequestBodySerializer.INSTANCE as the KSerializer for
 * SuggestedStyleRequestBody, reading that field on every call.
 */
package genai.request.serializers;

import com.lanrovo.core.network.genai.request.SuggestedStyleRequestBody;

import kotlinx.serialization.KSerializer;

public final class SuggestedStyleRequestBodySerializers {
    public final KSerializer<SuggestedStyleRequestBody> serializer() {
        return SuggestedStyleRequestBodySerializer.INSTANCE;
    }
}
