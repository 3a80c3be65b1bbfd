/*
 * The companion hands out the single shared serializer for QuaveRioReferenceAudioDto, so every
 * caller uses the same instance.
 */
package ai.quaverio.response;

import com.lanrovo.core.network.quaverio.model.response.QuaveRioReferenceAudioDto;

import kotlinx.serialization.KSerializer;

public final class QuaveRioReferenceAudioDtoCompanion {
        public final KSerializer<QuaveRioReferenceAudioDto> serializer() {
            return QuaveRioReferenceAudioDtoSerializer.INSTANCE;
        }
    }
