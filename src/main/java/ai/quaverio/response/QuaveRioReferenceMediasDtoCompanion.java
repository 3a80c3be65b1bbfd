/*
 * The companion hands out the single shared serializer for QuaveRioReferenceMediasDto, so every
 * caller uses the same instance.
 */
package ai.quaverio.response;

import com.lanrovo.core.network.quaverio.model.response.QuaveRioReferenceMediasDto;

import kotlinx.serialization.KSerializer;

public final class QuaveRioReferenceMediasDtoCompanion {
        public final KSerializer<QuaveRioReferenceMediasDto> serializer() {
            return QuaveRioReferenceMediasDtoSerializer.INSTANCE;
        }
    }
