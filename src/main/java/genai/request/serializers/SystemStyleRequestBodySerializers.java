/*
 * Hands back SystemStyleRequestBodySerializer.INSTANCE as the KSerializer for
 * SystemStyleRequestBody from an instance method.
 */
package genai.request.serializers;

import com.lanrovo.core.network.genai.request.SystemStyleRequestBody;

import kotlinx.serialization.KSerializer;

public final class SystemStyleRequestBodySerializers {
    public final KSerializer<SystemStyleRequestBody> serializer() {
        return SystemStyleRequestBodySerializer.INSTANCE;
    }
}
