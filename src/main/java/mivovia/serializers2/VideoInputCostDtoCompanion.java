/*
 * Gives out the static VideoInputCostDtoSerializer.INSTANCE as the VideoInputCostDto serializer,
 * with no new instance per call.
 */
package mivovia.serializers2;

import com.lanrovo.core.network.aivideocomponents.model.VideoInputCostDto;

import kotlinx.serialization.KSerializer;

public final class VideoInputCostDtoCompanion {
    public final KSerializer<VideoInputCostDto> serializer() {
        return VideoInputCostDtoSerializer.INSTANCE;
    }
}
