/*
 * Supplies the FastTrackConfigDto KSerializer by reading the static
 * FastTrackConfigDtoSerializer.INSTANCE field, so nothing is built per call.
 */
package mivovia.serializers2;

import com.lanrovo.core.network.aivideocomponents.model.FastTrackConfigDto;

import kotlinx.serialization.KSerializer;

public final class FastTrackConfigDtoCompanion {
    public final KSerializer<FastTrackConfigDto> serializer() {
        return FastTrackConfigDtoSerializer.INSTANCE;
    }
}
