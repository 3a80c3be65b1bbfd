/*
 * Gives kotlinx.serialization the AudioReferenceConfigDto serializer by returning the static
 * AudioReferenceConfigDtoSerializer.INSTANCE rather than creating one.
 */
package mivovia.serializers2;

import com.lanrovo.core.network.aivideocomponents.model.AudioReferenceConfigDto;

import kotlinx.serialization.KSerializer;

public final class AudioReferenceConfigDtoCompanion {
    public final KSerializer<AudioReferenceConfigDto> serializer() {
        return AudioReferenceConfigDtoSerializer.INSTANCE;
    }
}
