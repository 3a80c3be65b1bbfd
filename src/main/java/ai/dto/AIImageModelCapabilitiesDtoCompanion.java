/*
 * Gives callers the single kotlinx.serialization serializer instance for
 * AIImageModelCapabilitiesDto from a companion-style serializer() method.
 */
package ai.dto;

import com.lanrovo.core.network.obmelio.model.AIImageModelCapabilitiesDto;

import kotlinx.serialization.KSerializer;

public final class AIImageModelCapabilitiesDtoCompanion {
    public final KSerializer<AIImageModelCapabilitiesDto> serializer() {
        return AIImageModelCapabilitiesDtoSerializer.INSTANCE;
    }
}
