/*
 * Returns the serializer held by RenderingStatus.cachedSerializerDelegate, cast to KSerializer,
 * rather than a fixed singleton object.
 */
package app.projects3;

import com.lanrovo.core.models.RenderingStatus;

import kotlinx.serialization.KSerializer;

public final class RenderingStatusSerializerProvider {
    public final KSerializer<RenderingStatus> serializer() {
        return (KSerializer) RenderingStatus.cachedSerializerDelegate.getValue();
    }
}
