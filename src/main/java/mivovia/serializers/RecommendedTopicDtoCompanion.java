/*
 * Returns the shared AudioType.INSTANCE on every call, as the KSerializer for RecommendedTopicDto.
 */
package mivovia.serializers;

import com.lanrovo.core.network.mivovia.model.RecommendedTopicDto;

import kotlinx.serialization.KSerializer;

public final class RecommendedTopicDtoCompanion {

    public final KSerializer<RecommendedTopicDto> serializer() {
        return AudioType.INSTANCE;
    }
}
