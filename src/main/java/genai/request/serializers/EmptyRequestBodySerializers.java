/*
 * Returns the EmptyRequestBodySerializer.INSTANCE object as the KSerializer for EmptyRequestBody;
 * being an instance method, it needs an object of this class.
 */
package genai.request.serializers;

import com.lanrovo.core.network.genai.request.EmptyRequestBody;

import kotlinx.serialization.KSerializer;

public final class EmptyRequestBodySerializers {
    public final KSerializer<EmptyRequestBody> serializer() {
        return EmptyRequestBodySerializer.INSTANCE;
    }
}
