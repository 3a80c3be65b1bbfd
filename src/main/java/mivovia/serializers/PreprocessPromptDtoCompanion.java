/*
 * Returns the shared ItemSelector.INSTANCE on every call, as the KSerializer for
 * PreprocessPromptDto.
 */
package mivovia.serializers;

import com.lanrovo.core.network.mivovia.model.PreprocessPromptDto;

import kotlinx.serialization.KSerializer;

public final class PreprocessPromptDtoCompanion {

    public final KSerializer<PreprocessPromptDto> serializer() {
        return ItemSelector.INSTANCE;
    }
}
