/*
 * Looks up the FrameSupportConditionDto serializer by reading the static
 * FrameSupportConditionDtoSerializer.INSTANCE field, with no allocation per call.
 */
package mivovia.serializers2;

import com.lanrovo.core.network.aivideocomponents.model.FrameSupportConditionDto;

import kotlinx.serialization.KSerializer;

public final class FrameSupportConditionDtoCompanion {
    public final KSerializer<FrameSupportConditionDto> serializer() {
        return FrameSupportConditionDtoSerializer.INSTANCE;
    }
}
