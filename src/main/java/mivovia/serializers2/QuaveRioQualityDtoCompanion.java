package mivovia.serializers2;

import com.lanrovo.core.network.aivideocomponents.model.QuaveRioQualityDto;

import kotlinx.serialization.KSerializer;

public final class QuaveRioQualityDtoCompanion {
    /**
     * Returns the shared QuaveRioQualityDto serializer, not a new one per call.
     */
    public final KSerializer<QuaveRioQualityDto> serializer() {
        return QuaveRioQualityDtoSerializer.INSTANCE;
    }
}
