/*
 * Returns FirstAndLastFrameSupportDtoSerializer.INSTANCE as the KSerializer for
 * FirstAndLastFrameSupportDto; every call reads that same static field.
 */
package mivovia.serializers2;

import com.lanrovo.core.network.aivideocomponents.model.FirstAndLastFrameSupportDto;

import kotlinx.serialization.KSerializer;

public final class FirstAndLastFrameSupportDtoCompanion {
    public final KSerializer<FirstAndLastFrameSupportDto> serializer() {
        return FirstAndLastFrameSupportDtoSerializer.INSTANCE;
    }
}
