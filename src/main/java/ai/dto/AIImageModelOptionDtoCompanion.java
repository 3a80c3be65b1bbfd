/*
 * Supplies the kotlinx.serialization serializer for AIImageModelOptionDto, returning the same
 * shared instance on every call.
 */
package ai.dto;

import com.lanrovo.core.network.obmelio.model.AIImageModelOptionDto;

import kotlinx.serialization.KSerializer;

public final class AIImageModelOptionDtoCompanion {
    public final KSerializer<AIImageModelOptionDto> serializer() {
        return AIImageModelOptionDtoSerializer.INSTANCE;
    }
}
