/*
 * Returns the shared FastTrackConfigSerializer instance as the kotlinx serializer for
 * FastTrackConfigDto.
 */
package mivovia.serializers;

import com.lanrovo.core.network.aivideocomponents.model.FastTrackConfigDto;

import kotlinx.serialization.KSerializer;

public final class FastTrackConfigDtoCompanion {
    public final KSerializer<FastTrackConfigDto> serializer() {
        return FastTrackConfigSerializer.INSTANCE;
    }
}
