/*
 * Returns the static ErrorSerializer instance as the KSerializer for the core Error model.
 */
package app.media3;

import kotlinx.serialization.KSerializer;

public final class ErrorSerializerHolder {
    public final KSerializer<com.lanrovo.core.models.Error> serializer() {
        return ErrorSerializer.INSTANCE;
    }
}
