/*
 * Hands out the serializer for the plural MultipleReferenceLimitsDto by returning the static
 * MultipleReferenceLimitsDtoSerializer.INSTANCE field each time.
 */
package mivovia.serializers2;

import com.lanrovo.core.network.aivideocomponents.model.MultipleReferenceLimitsDto;

import kotlinx.serialization.KSerializer;

public final class MultipleReferenceLimitsDtoCompanion {
    public final KSerializer<MultipleReferenceLimitsDto> serializer() {
        return MultipleReferenceLimitsDtoSerializer.INSTANCE;
    }
}
