package mivovia.serializers2;

import com.lanrovo.core.network.aivideocomponents.model.QuaveRioOptionDto;

import kotlinx.serialization.KSerializer;

public final class QuaveRioOptionDtoCompanion {
    /**
     * Returns the shared QuaveRioOptionDto serializer, not a new one per call.
     */
    public final KSerializer<QuaveRioOptionDto> serializer() {
        return QuaveRioOptionDtoSerializer.INSTANCE;
    }
}
