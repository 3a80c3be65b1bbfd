/*
 * Returns the shared AiContextType.INSTANCE on every call, as the KSerializer for
 * ScriptToProjectHashDto.
 */
package mivovia.serializers;

import com.lanrovo.core.network.mivovia.model.ScriptToProjectHashDto;

import kotlinx.serialization.KSerializer;

public final class ScriptToProjectHashDtoCompanion {

    public final KSerializer<ScriptToProjectHashDto> serializer() {
        return AiContextType.INSTANCE;
    }
}
