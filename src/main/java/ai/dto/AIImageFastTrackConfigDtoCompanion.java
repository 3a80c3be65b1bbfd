/*
 * Hands out the shared kotlinx.serialization serializer for AIImageFastTrackConfigDto through a
 * companion-style serializer() call.
 */
package ai.dto;

import com.lanrovo.core.network.obmelio.model.AIImageFastTrackConfigDto;

import kotlinx.serialization.KSerializer;

public final class AIImageFastTrackConfigDtoCompanion {
    public final KSerializer<AIImageFastTrackConfigDto> serializer() {
        return AIImageFastTrackConfigDtoSerializer.INSTANCE;
    }
}
