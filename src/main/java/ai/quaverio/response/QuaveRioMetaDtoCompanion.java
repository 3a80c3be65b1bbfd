/*
 * Gives callers the shared QuaveRioMetaDtoSerializer.INSTANCE each time serializer() is called.
 */
package ai.quaverio.response;

import com.lanrovo.core.network.quaverio.model.response.QuaveRioMetaDto;

import kotlinx.serialization.KSerializer;

public final class QuaveRioMetaDtoCompanion {
        public final KSerializer<QuaveRioMetaDto> serializer() {
            return QuaveRioMetaDtoSerializer.INSTANCE;
        }
    }
