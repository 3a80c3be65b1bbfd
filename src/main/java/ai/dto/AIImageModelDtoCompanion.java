/*
 * Exposes the shared serializer object for AIImageModelDto through a companion-style serializer()
 * method.
 */
package ai.dto;

import com.lanrovo.core.network.obmelio.model.AIImageModelDto;

import kotlinx.serialization.KSerializer;

public final class AIImageModelDtoCompanion {
    public final KSerializer<AIImageModelDto> serializer() {
        return AIImageModelDtoSerializer.INSTANCE;
    }
}
