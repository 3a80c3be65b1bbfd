/*
 * Accessor for the InputVoiceOverDto serializer: it reads InputVoiceOverDtoSerializer.INSTANCE, so
 * callers share one object.
 */
package mivovia.serializers2;

import com.lanrovo.core.network.aivideocomponents.model.InputVoiceOverDto;

import kotlinx.serialization.KSerializer;

public final class InputVoiceOverDtoCompanion {
    public final KSerializer<InputVoiceOverDto> serializer() {
        return InputVoiceOverDtoSerializer.INSTANCE;
    }
}
