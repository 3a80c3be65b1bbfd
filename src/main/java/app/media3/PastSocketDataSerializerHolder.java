/*
 * Supplies the PastSocketData KSerializer by returning the static
 * PastSocketDataSerializer.INSTANCE.
 */
package app.media3;

import com.lanrovo.core.models.PastSocketData;

import kotlinx.serialization.KSerializer;

public final class PastSocketDataSerializerHolder {
    public final KSerializer<PastSocketData> serializer() {
        return PastSocketDataSerializer.INSTANCE;
    }
}
