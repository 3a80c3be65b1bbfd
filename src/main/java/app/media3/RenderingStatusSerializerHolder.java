/*
 * Reads the RenderingStatus serializer from that class's cached delegate through getValue and
 * casts it to KSerializer.
 */
package app.media3;

import com.lanrovo.core.models.RenderingStatus;

import kotlinx.serialization.KSerializer;

public final class RenderingStatusSerializerHolder {
    public final KSerializer<RenderingStatus> serializer() {
        return (KSerializer) RenderingStatus.$cachedSerializer$delegate.getValue();
    }
}
