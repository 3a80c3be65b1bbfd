/*
 * Returns the shared PastSocketDataSerializer as the KSerializer for PastSocketData, building
 * nothing per call.
 */
package app.projects3;

import com.lanrovo.core.models.PastSocketData;

import kotlinx.serialization.KSerializer;

public final class PastSocketDataSerializerProvider {
    public final KSerializer<PastSocketData> serializer() {
        return PastSocketDataSerializer.INSTANCE;
    }
}
