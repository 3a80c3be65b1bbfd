/*
 * Supplies VideoReferenceConfigDto's serializer by reading the static
 * VideoReferenceConfigDtoSerializer.INSTANCE field, so repeated calls return one shared object.
 */
package mivovia.serializers2;

import com.lanrovo.core.network.aivideocomponents.model.VideoReferenceConfigDto;

import kotlinx.serialization.KSerializer;

public final class VideoReferenceConfigDtoCompanion {
    public final KSerializer<VideoReferenceConfigDto> serializer() {
        return VideoReferenceConfigDtoSerializer.INSTANCE;
    }
}
