/*
 * Exposes the KSerializer for the singular MultipleReferenceLimitDto through the static
 * MultipleReferenceLimitDtoSerializer.INSTANCE field on each call.
 */
package mivovia.serializers2;

import com.lanrovo.core.network.aivideocomponents.model.MultipleReferenceLimitDto;

import kotlinx.serialization.KSerializer;

public final class MultipleReferenceLimitDtoCompanion {
    public final KSerializer<MultipleReferenceLimitDto> serializer() {
        return MultipleReferenceLimitDtoSerializer.INSTANCE;
    }
}
