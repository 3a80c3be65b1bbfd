/*
 * The companion hands out the single shared serializer for QuaveRioReferenceImageDto, so every
 * caller uses the same instance.
 */
package ai.quaverio.response;

import com.lanrovo.core.network.quaverio.model.response.QuaveRioReferenceImageDto;

import kotlinx.serialization.KSerializer;

public final class QuaveRioReferenceImageDtoCompanion {
        public final KSerializer<QuaveRioReferenceImageDto> serializer() {
            return QuaveRioReferenceImageDtoSerializer.INSTANCE;
        }
    }
