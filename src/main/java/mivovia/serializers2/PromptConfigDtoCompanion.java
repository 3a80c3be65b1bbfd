/*
 * Returns the static PromptConfigSerializer.INSTANCE as PromptConfigDto's serializer, a class name
 * without the Dto suffix.
 */
package mivovia.serializers2;

import com.lanrovo.core.network.aivideocomponents.model.PromptConfigDto;

import kotlinx.serialization.KSerializer;

public final class PromptConfigDtoCompanion {
    public final KSerializer<PromptConfigDto> serializer() {
        return PromptConfigSerializer.INSTANCE;
    }
}
