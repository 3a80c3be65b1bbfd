/*
 * Returns the shared kotlinx.serialization serializer for AIImageModelDefaultValuesDto whenever
 * serializer() is called on this companion.
 */
package ai.dto;

import com.lanrovo.core.network.obmelio.model.AIImageModelDefaultValuesDto;

import kotlinx.serialization.KSerializer;

public final class AIImageModelDefaultValuesDtoCompanion {
    public final KSerializer<AIImageModelDefaultValuesDto> serializer() {
        return AIImageModelDefaultValuesDtoSerializer.INSTANCE;
    }
}
