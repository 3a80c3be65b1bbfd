/*
 * Returns the VideoInputPricingDto KSerializer held in the static
 * VideoInputPricingDtoSerializer.INSTANCE field, so each call gives the same serializer.
 */
package mivovia.serializers2;

import com.lanrovo.core.network.aivideocomponents.model.VideoInputPricingDto;

import kotlinx.serialization.KSerializer;

public final class VideoInputPricingDtoCompanion {
    public final KSerializer<VideoInputPricingDto> serializer() {
        return VideoInputPricingDtoSerializer.INSTANCE;
    }
}
