/*
 * Returns the one shared serializer instance for AIStyleDto from serializer().
 */
package ai.dto;

import com.lanrovo.core.network.obmelio.model.AIStyleDto;

import kotlinx.serialization.KSerializer;

public final class AIStyleDtoCompanion {
    public final KSerializer<AIStyleDto> serializer() {
        return AIStyleDtoSerializer.INSTANCE;
    }
}
