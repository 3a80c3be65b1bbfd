/*
 * Hands out the shared ErrorSerializer instance as the KSerializer for the core Error model.
 */
package app.projects3;

import kotlinx.serialization.KSerializer;

public final class ErrorSerializerProvider {
    public final KSerializer<com.lanrovo.core.models.Error> serializer() {
        return ErrorSerializer.INSTANCE;
    }
}
